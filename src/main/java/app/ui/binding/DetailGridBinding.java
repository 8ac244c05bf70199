package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public abstract class DetailGridBinding extends ViewDataBinding {
  @NonNull
  public final XLinearLayout itemOne;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final XLinearLayout itemTwo;

  @NonNull
  public final XLinearLayout itemThree;

  @NonNull
  public final XLinearLayout itemFour;

  @NonNull
  public final XLinearLayout itemFive;

  @NonNull
  public final XLinearLayout itemSix;

  @NonNull
  public final XLinearLayout itemSeven;

  @NonNull
  public final XLinearLayout itemEight;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  /**
   * itemOne holds layoutOne, and itemTwo through itemEight hold layoutFour through layoutTen.
   * gridLayout, layoutTwo and layoutThree are dropped. The text fields keep only the desc views,
   * descOne to descEight, and drop every label view, so each textN is a description view.
   */
  public DetailGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XLinearLayout layoutOne, XConstraintLayout gridLayout, ImageView iconImage, XLinearLayout
      layoutTwo, XLinearLayout layoutThree, XLinearLayout layoutFour, XLinearLayout layoutFive,
      XLinearLayout layoutSix, XLinearLayout layoutSeven, XLinearLayout layoutEight, XLinearLayout
      layoutNine, XLinearLayout layoutTen, TextView descOneText, TextView labelOneText, TextView
      labelTwoText, TextView descTwoText, TextView labelThreeText, TextView descThreeText, TextView
      labelFourText, TextView descFourText, TextView labelFiveText, TextView descFiveText, TextView
      labelSixText, TextView descSixText, TextView labelSevenText, TextView descSevenText, TextView
      descEightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemOne = layoutOne;
    this.iconImage = iconImage;
    this.itemTwo = layoutFour;
    this.itemThree = layoutFive;
    this.itemFour = layoutSix;
    this.itemFive = layoutSeven;
    this.itemSix = layoutEight;
    this.itemSeven = layoutNine;
    this.itemEight = layoutTen;
    this.textOne = descOneText;
    this.textTwo = descTwoText;
    this.textThree = descThreeText;
    this.textFour = descFourText;
    this.textFive = descFiveText;
    this.textSix = descSixText;
    this.textSeven = descSevenText;
    this.textEight = descEightText;
  }
}
