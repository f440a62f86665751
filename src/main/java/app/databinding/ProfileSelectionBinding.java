/*
 * Holds eight views of a profile selection layout: a submit button, two ProfileSelectionCard
 * views, an avatar image, a name input and three text views. The protected constructor first hands
 * the component, root and local field count to ViewDataBinding and then assigns each field once. A
 * subclass must pass every view in the exact parameter order. Because the two cards and the three
 * text views share types, swapped arguments still compile but bind the wrong views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldevex.app.ui.views.ProfileSelectionCard;

public abstract class ProfileSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final ProfileSelectionCard personalCard;

  @NonNull
  public final ProfileSelectionCard businessCard;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView helperText;

  protected ProfileSelectionBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull Button submitButton,
      @NonNull ProfileSelectionCard personalCard, @NonNull ProfileSelectionCard businessCard,
      @NonNull ImageView avatarImage, @NonNull EditText nameInput, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView helperText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.personalCard = personalCard;
    this.businessCard = businessCard;
    this.avatarImage = avatarImage;
    this.nameInput = nameInput;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.helperText = helperText;
  }
}
