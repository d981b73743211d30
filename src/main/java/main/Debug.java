package main;

/**
 * Trace output for entering and leaving a method.
 */
public class Debug {
	public static void traceIn(String s) {
		System.out.println(s);
	}

	public static void traceOut(String s) {
		System.out.println(s);
	}
}
