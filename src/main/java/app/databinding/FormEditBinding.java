/*
 * Keeps six views of the form layout as final fields, set once by a subclass constructor; no
 * layout variables are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Sign-up form: name, email, phone and password, the sign-up button and the link back to sign-in.
 */
public abstract class FormEditBinding extends ViewDataBinding {

  public final EditText confirmField;

  public final EditText emailField;

  public final Button errorView;

  public final TextView label;

  public final EditText passwordField;

  public final EditText phoneField;

  /**
   * The subclass decides which mapped view goes into each parameter; this constructor only hands
   * the first three values to ViewDataBinding and stores the rest.
   */
  protected FormEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText confirmField,
      EditText emailField,
      Button errorView,
      TextView label,
      EditText passwordField,
      EditText phoneField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmField = confirmField;
    this.emailField = emailField;
    this.errorView = errorView;
    this.label = label;
    this.passwordField = passwordField;
    this.phoneField = phoneField;
  }
}
