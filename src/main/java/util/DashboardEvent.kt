/*
 * The dashboard's one event: an error message carried as UiState.Error.
 */
package util

sealed interface DashboardEvent {
    class Error(message: String) : UiState.Error(message), DashboardEvent
}
