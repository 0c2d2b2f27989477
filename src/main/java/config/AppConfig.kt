/*
 * Holds one process-wide flag, read through isTestEnvironment.
 */
package config

object AppConfig {
    // Off by default; the app may switch to the test server at run time.
    var testEnvironment = false

    fun isTestEnvironment() = testEnvironment
}
