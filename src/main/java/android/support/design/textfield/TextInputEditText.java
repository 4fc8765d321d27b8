/*
 * Edit text that looks upward through its view parents for the nearest TextInputLayout and, when
 * one is found, lets that layout supply the hint. getHint and onCreateInputConnection each call
 * findTextInputLayout on demand, so the result follows the current view tree.
 */
package android.support.design.textfield;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import unnamed.AppCompatEditText;

public class TextInputEditText
  extends AppCompatEditText
{
  public TextInputEditText(Context paramContext)
  {
    this(paramContext, null);
  }
  
  public TextInputEditText(Context paramContext, AttributeSet paramAttributeSet)
  {
    // Passes a fixed value as the default style attribute, so inflation without an explicit style
    // still goes through the three-argument constructor.
    this(paramContext, paramAttributeSet, 2130968852);
  }
  
  public TextInputEditText(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }
  
  private final TextInputLayout findTextInputLayout()
  {
    // Climbs only while the current parent is a View; at the first non-View parent the loop ends
    // and null is returned.
    for (Object localObject = getParent(); (localObject instanceof View); localObject = ((ViewParent)localObject).getParent()) {
      if ((localObject instanceof TextInputLayout)) {
        return (TextInputLayout)localObject;
      }
    }
    return null;
  }
  
  public final CharSequence getHint()
  {
    TextInputLayout localTextInputLayout = findTextInputLayout();
    // The layout's a() replaces this view's own hint only when the e flag is set; otherwise the
    // hint set on this view is returned.
    if ((localTextInputLayout != null) && (localTextInputLayout.e)) {
      return localTextInputLayout.a();
    }
    return super.getHint();
  }
  
  protected final void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    TextInputLayout localTextInputLayout = findTextInputLayout();
    // All four conditions must hold: an enclosing layout with e set, no hint of this view's own
    // (read through super.getHint to skip the layout's value), and a manufacturer string equal to
    // Meizu ignoring case.
    if ((localTextInputLayout != null) && (localTextInputLayout.e) && (super.getHint() == null) && (Build.MANUFACTURER.equalsIgnoreCase("Meizu"))) {
      setHint("");
    }
  }
  
  public final InputConnection onCreateInputConnection(EditorInfo paramEditorInfo)
  {
    InputConnection localInputConnection = super.onCreateInputConnection(paramEditorInfo);
    // A hint already filled by the superclass is kept; with no enclosing layout, hintText is
    // written as null.
    if ((localInputConnection != null) && (paramEditorInfo.hintText == null))
    {
      TextInputLayout localTextInputLayout = findTextInputLayout();
      CharSequence str = null;
      if (localTextInputLayout != null) {
        str = localTextInputLayout.a();
      }
      paramEditorInfo.hintText = str;
    }
    return localInputConnection;
  }
}
