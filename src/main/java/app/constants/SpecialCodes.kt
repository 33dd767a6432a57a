/*
 * Exposes a fixed, read-only set of integer codes through a companion accessor.
 */
package app.constants

abstract class SpecialCodes {
    companion object {
        fun getCodes(): Set<Int> {
            return codes
        }

        private val codes = setOf(
            7,
            20
        )
        private const val revision = 1
    }
}
