/*
 * Callback with one method, execute, which takes no arguments and returns nothing.
 */
package app.callbacks;

public interface Task {
	void execute();
}
