// Stand-in for the PDF view of AndroidPdfViewer (com.github.barteksc.pdfviewer.PDFView): renders nothing; it checks the file, counts its pages and reports through the listeners set.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    /** A page object, not the /Pages tree node. */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private int pageCount;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Test hook: the number of pages of the last file loaded (0 before a load or after a failed one). */
    public int getPageCount() {
        return pageCount;
    }

    public class Configurator {

        private final File file;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;
        private OnPageErrorListener onPageErrorListener;
        private OnErrorListener onErrorListener;

        private Configurator(File file) {
            this.file = file;
        }

        /**
         * The password is ignored here, unlike the library, which hands it to its PDF engine to
         * open encrypted files.
         */
        public Configurator password(String password) {
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /**
         * Swipe, double tap, annotation, draw and tap settings are dropped in this stub, while the
         * library applies them to the view.
         */
        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator onDraw(OnDrawListener onDrawListener) {
            return this;
        }

        public Configurator onDrawAll(OnDrawListener onDrawAllListener) {
            return this;
        }

        public Configurator onTap(OnTapListener onTapListener) {
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener onPageErrorListener) {
            this.onPageErrorListener = onPageErrorListener;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        /** Reports the page shown and the page count, or the failure (onError, else onPageError for the page asked for). */
        public void load() {
            pageCount = 0;
            // The file is read and counted on the calling thread, so the listeners run before load
            // returns, unlike the library, which decodes in the background.
            try {
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
                if (!text.startsWith("%PDF")) {
                    throw new IOException("Not a PDF file: " + file.getName());
                }
                int pages = 0;
                // Pages are counted by matching the raw file text, not by parsing the document
                // with a PDF engine as the library does.
                for (Matcher matcher = PAGE.matcher(text); matcher.find(); ) {
                    pages++;
                }
                pageCount = pages;
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageChanged(Math.max(0, Math.min(defaultPage, pages - 1)), pages);
                }
            } catch (IOException e) {
                if (onErrorListener != null) {
                    onErrorListener.onError(e);
                } else if (onPageErrorListener != null) {
                    onPageErrorListener.onPageError(defaultPage, e);
                }
            }
        }
    }
}
