/*
 * One step run on a finished Task, mapping it to a value or throwing.
 */
package tasks;

public interface Continuation<T, R> {
    R onContinue(Task<T> task) throws Exception;
}
