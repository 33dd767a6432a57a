// Stand-in for AndroidPdfViewer's tap callback (com.github.barteksc.pdfviewer.listener.OnTapListener); the stand-in view hands it no taps.
package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

public interface OnTapListener {

    boolean onTap(MotionEvent e);
}
