// Stand-in for the data binding library's text binding adapter (android:text on a TextView), called by the *BindingImpl classes.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

  /** Sets the text unless the view already shows the same characters, so a rebind keeps the cursor and layout. */
  public static void setText(TextView view, CharSequence text) {
    CharSequence oldText = view.getText();
    if (TextUtils.equals(text, oldText) || (text == null && oldText.length() == 0)) {
      return;
    }
    view.setText(text);
  }
}
