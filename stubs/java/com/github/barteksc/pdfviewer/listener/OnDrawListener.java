// Stand-in for AndroidPdfViewer's draw callback (com.github.barteksc.pdfviewer.listener.OnDrawListener); the stand-in view draws no pages.
package com.github.barteksc.pdfviewer.listener;

import android.graphics.Canvas;

public interface OnDrawListener {

    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
