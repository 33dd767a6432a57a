// Stand-in for AndroidPdfViewer's page change callback (com.github.barteksc.pdfviewer.listener.OnPageChangeListener).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {

    void onPageChanged(int page, int pageCount);
}
