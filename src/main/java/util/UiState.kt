package util

/**
 * One step of a load: Loading, then Success with its data or Error with its message. The view
 * models' events build on these steps, so a screen tells them apart by the same three checks.
 */
sealed class UiState<out T> {
    open class Loading : UiState<Nothing>()

    open class Success<out T>(val data: T?) : UiState<T>()

    open class Error(val message: String?) : UiState<Nothing>() {
        val error: String? get() = message
    }
}
