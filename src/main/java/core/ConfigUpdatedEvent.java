/*
 * Empty class carrying no fields or behaviour of its own.
 */
package core;

public class ConfigUpdatedEvent {
}
