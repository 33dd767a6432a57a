package common

import util.UiState

// The events that the view models send to their screens, each one a step of UiState.

sealed interface ErrorEvent {
    class Message(message: String) : UiState.Error(message), ErrorEvent
}

sealed interface CategoryViewState {
    class Loading(val loading: Boolean) : UiState.Loading(), CategoryViewState
    class Content(val savedLocally: Boolean) : UiState.Success<Boolean>(savedLocally), CategoryViewState
    class Error(message: String) : UiState.Error(message), CategoryViewState
}

sealed interface PdfListEvent<out T> {
    class Loading(val loading: Boolean) : UiState.Loading(), PdfListEvent<Nothing>
    class Loaded(val loaded: Boolean) : UiState.Success<Boolean>(loaded), PdfListEvent<Boolean>
    class Error(message: String) : UiState.Error(message), PdfListEvent<Nothing>
}

/**
 * Also the events of ChildViewModel.
 */
sealed interface SubCategoryEvent {
    class ShowLoading(val loading: Boolean) : UiState.Loading(), SubCategoryEvent
    class ShowContent(val content: Boolean) : UiState.Success<Boolean>(content), SubCategoryEvent
    class ShowError(message: String) : UiState.Error(message), SubCategoryEvent
}
