package material;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;

import ripple.ColorStateListUtils;
import ripple.DrawableWrapper;
import ripple.ShapeStateWrapper;
import app.theme.ThemeColors;
import shape.MaterialShapeDrawable;
import shape.MaterialShapeState;
import shape.OuterShapeDrawable;
import shape.ShapeAppearanceModel;

public final class MaterialButtonHelper
{
    public int cornerRadius;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public LayerDrawable layerDrawable;
    public Drawable maskDrawable;
    public ShapeAppearanceModel shapeAppearanceModel;
    public ColorStateList strokeColor;
    public int strokeWidth;
    public boolean useSurfaceColor;
    public static final boolean USE_RIPPLE = true;
    public static final boolean IS_PRE_M;
    public final MaterialButton button;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList backgroundTintList;
    public ColorStateList rippleColor;
    public boolean drawStrokeEnabled;
    public int shadowElevation;
    public boolean hasPendingState;
    public boolean skipPaddingUpdate;
    public boolean isInsetSet;

    static
    {
        IS_PRE_M = Build.VERSION.SDK_INT <= 22;
    }

    public MaterialButtonHelper(MaterialButton materialButton, ShapeAppearanceModel shapeAppearanceModel)
    {
        useSurfaceColor = false;
        skipPaddingUpdate = false;
        isInsetSet = false;
        drawStrokeEnabled = true;
        button = materialButton;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    public final OuterShapeDrawable getOuterLayer()
    {
        LayerDrawable layerdrawable = layerDrawable;
        return layerdrawable != null && layerdrawable.getNumberOfLayers() > 1 ? (OuterShapeDrawable)(layerDrawable.getNumberOfLayers() > 2 ? layerDrawable.getDrawable(2) : layerDrawable.getDrawable(1)) : null;
    }

    public final MaterialShapeDrawable getMaterialShape(boolean borderDrawable)
    {
        LayerDrawable layerdrawable = layerDrawable;
        if(layerdrawable != null && layerdrawable.getNumberOfLayers() > 0)
        {
            LayerDrawable layerdrawable1;
            if(USE_RIPPLE)
                layerdrawable1 = (LayerDrawable)((InsetDrawable)layerDrawable.getDrawable(0)).getDrawable();
            else
                layerdrawable1 = layerDrawable;
            return (MaterialShapeDrawable)layerdrawable1.getDrawable(!borderDrawable ? 1 : 0);
        }
        return null;
    }

    public final void setShapeAppearance(ShapeAppearanceModel shapeappearancemodel)
    {
        shapeAppearanceModel = shapeappearancemodel;
        if(IS_PRE_M && !skipPaddingUpdate)
        {
            MaterialButton materialButton = button;
            int paddingStart = ViewCompat.getPaddingStart(materialButton);
            int paddingTop = materialButton.getPaddingTop();
            int paddingEnd = ViewCompat.getPaddingEnd(materialButton);
            int i = materialButton.getPaddingBottom();
            rebuildBackground();
            ViewCompat.setPaddingRelative(materialButton, paddingStart, paddingTop, paddingEnd, i);
        } else
        {
            if(getMaterialShape(false) != null)
                getMaterialShape(false).setShapeAppearanceModel(shapeappearancemodel);
            if(getMaterialShape(true) != null)
                getMaterialShape(true).setShapeAppearanceModel(shapeappearancemodel);
            if(getOuterLayer() != null)
                getOuterLayer().setShapeAppearanceModel(shapeappearancemodel);
        }
    }

    public final void updateInsets(int i, int j)
    {
        MaterialButton materialButton = button;
        int paddingStart = ViewCompat.getPaddingStart(materialButton);
        int paddingTop = materialButton.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(materialButton);
        int paddingBottom = materialButton.getPaddingBottom();
        int insetTop = this.insetTop;
        int oldInsetBottom = insetBottom;
        insetBottom = j;
        this.insetTop = i;
        if(!skipPaddingUpdate)
            rebuildBackground();
        ViewCompat.setPaddingRelative(materialButton, paddingStart, (paddingTop + i) - insetTop, paddingEnd, (paddingBottom + j) - oldInsetBottom);
    }

    public final void rebuildBackground()
    {
        MaterialShapeDrawable materialshapedrawable = new MaterialShapeDrawable(shapeAppearanceModel);
        materialshapedrawable.initializeElevationOverlay(button.getContext());
        DrawableCompat.setTintList(materialshapedrawable, backgroundTintList);
        PorterDuff.Mode mode = backgroundTintMode;
        if(mode != null)
            DrawableCompat.setTintMode(materialshapedrawable, mode);
        float f = cornerRadius;
        ColorStateList colorstatelist = strokeColor;
        materialshapedrawable.shapeState.cornerRadius = f;
        materialshapedrawable.invalidateSelf();
        MaterialShapeState materialshapestate = materialshapedrawable.shapeState;
        if(materialshapestate.fillColor != colorstatelist)
        {
            materialshapestate.fillColor = colorstatelist;
            materialshapedrawable.onStateChange(materialshapedrawable.getState());
        }
        MaterialShapeDrawable materialshapedrawable1 = new MaterialShapeDrawable(shapeAppearanceModel);
        materialshapedrawable1.setTint(0);
        float f1 = cornerRadius;
        int i = useSurfaceColor ? ThemeColors.resolveViewColor(R.attr.colorSurface, button) : 0;
        materialshapedrawable1.shapeState.cornerRadius = f1;
        materialshapedrawable1.invalidateSelf();
        ColorStateList colorstatelist1 = ColorStateList.valueOf(i);
        MaterialShapeState materialshapestate1 = materialshapedrawable1.shapeState;
        if(materialshapestate1.fillColor != colorstatelist1)
        {
            materialshapestate1.fillColor = colorstatelist1;
            materialshapedrawable1.onStateChange(materialshapedrawable1.getState());
        }
        Drawable drawable;
        if(USE_RIPPLE)
        {
            maskDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
            DrawableCompat.setTint(maskDrawable, -1);
            ColorStateList colorstatelist2 = ColorStateListUtils.createColorStateList(rippleColor);
            RippleDrawable rippledrawable = new RippleDrawable(colorstatelist2, new InsetDrawable(new LayerDrawable(new Drawable[] {
                materialshapedrawable1, materialshapedrawable
            }), insetLeft, insetTop, insetRight, insetBottom), maskDrawable);
            drawable = rippledrawable;
            layerDrawable = rippledrawable;
        } else
        {
            MaterialShapeDrawable maskShape = new MaterialShapeDrawable(shapeAppearanceModel);
            ShapeStateWrapper shapestatewrapper = new ShapeStateWrapper(maskShape);
            maskDrawable = new DrawableWrapper(shapestatewrapper);
            DrawableCompat.setTintList(maskDrawable, ColorStateListUtils.createColorStateList(rippleColor));
            layerDrawable = new LayerDrawable(new Drawable[] {
                materialshapedrawable1, materialshapedrawable, maskDrawable
            });
            drawable = new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom);
        }
        button.setInternalBackground(drawable);
        materialshapedrawable1 = getMaterialShape(false);
        if(materialshapedrawable1 != null)
        {
            materialshapedrawable1.setShadowElevation(shadowElevation);
            materialshapedrawable1.setState(button.getDrawableState());
        }
    }

    public final void updateShapeColors()
    {
        MaterialShapeDrawable materialshapedrawable = getMaterialShape(false);
        MaterialShapeDrawable materialshapedrawable1 = getMaterialShape(true);
        if(materialshapedrawable != null)
        {
            float f = cornerRadius;
            ColorStateList colorstatelist = strokeColor;
            materialshapedrawable.shapeState.cornerRadius = f;
            materialshapedrawable.invalidateSelf();
            MaterialShapeState materialshapestate = materialshapedrawable.shapeState;
            if(materialshapestate.fillColor != colorstatelist)
            {
                materialshapestate.fillColor = colorstatelist;
                materialshapedrawable.onStateChange(materialshapedrawable.getState());
            }
            if(materialshapedrawable1 != null)
            {
                float f1 = cornerRadius;
                int i = 0;
                if(useSurfaceColor)
                    i = ThemeColors.resolveViewColor(R.attr.colorSurface, button);
                materialshapedrawable1.shapeState.cornerRadius = f1;
                materialshapedrawable1.invalidateSelf();
                ColorStateList colorstatelist1 = ColorStateList.valueOf(i);
                MaterialShapeState materialshapestate1 = materialshapedrawable1.shapeState;
                if(materialshapestate1.fillColor != colorstatelist1)
                {
                    materialshapestate1.fillColor = colorstatelist1;
                    materialshapedrawable1.onStateChange(materialshapedrawable1.getState());
                }
            }
        }
    }
}
