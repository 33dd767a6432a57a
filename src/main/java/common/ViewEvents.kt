package common

import util.UiState

// The events that the view models send to their screens, each one a step of UiState.

sealed interface ErrorEvent {
    class Message(message: String) : UiState.Error(message), ErrorEvent
}

sealed interface CategoryViewState {
    class Loading(loading: Boolean) : UiState.Loading(), CategoryViewState
    class Content(savedLocally: Boolean) : UiState.Success<Boolean>(savedLocally), CategoryViewState
    class Error(message: String) : UiState.Error(message), CategoryViewState
}

sealed interface PdfListEvent<out T> {
    class Loading(loading: Boolean) : UiState.Loading(), PdfListEvent<Nothing>
    class Loaded(loaded: Boolean) : UiState.Success<Boolean>(loaded), PdfListEvent<Boolean>
    class Error(message: String) : UiState.Error(message), PdfListEvent<Nothing>
}

/**
 * Also the events of ChildViewModel.
 */
sealed interface SubCategoryEvent {
    class ShowLoading(loading: Boolean) : UiState.Loading(), SubCategoryEvent
    class ShowContent(content: Boolean) : UiState.Success<Boolean>(content), SubCategoryEvent
    class ShowError(message: String) : UiState.Error(message), SubCategoryEvent
}
