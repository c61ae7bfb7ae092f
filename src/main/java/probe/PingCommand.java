/*
 * Owns one Logger tagged PingCommand, created with each instance.
 */
package probe;

import logging.Logger;

public class PingCommand {
    public final Logger logger = new Logger("PingCommand");
}
