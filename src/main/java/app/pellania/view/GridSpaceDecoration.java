/*
 * Draws a divider of space pixels, in the given colour, along the right and bottom edges of each
 * grid item. getItemOffsets reserves that gap to the right of and below each child, and onDraw
 * fills the gaps beneath the children.
 */
package app.pellania.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lines of one width and colour below and to the right of each cell of a grid.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final Paint paint = new Paint();

    public GridSpaceDecoration(int space, int color) {
        this.space = space;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the same right and bottom gap; no item gets a top or left gap, so the
        // first row and column have no line above or before them.
        outRect.set(0, 0, space, space);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip runs down to bottom + space, which fills the corner where it meets
            // the bottom strip; the bottom strip stops at right.
            canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + space, child.getBottom() + space, paint);
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + space, paint);
        }
    }
}
