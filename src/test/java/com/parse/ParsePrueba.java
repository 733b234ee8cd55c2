/*
 * Lives in package com.parse so it can call Parse.destroy() for the tests.
 */
package com.parse;

/**
 * Reaches Parse's package-private reset, so each test's launch initializes Parse with its own
 * Application.
 */
public class ParsePrueba {

	public static void reiniciar() {
		Parse.destroy();
	}
}
