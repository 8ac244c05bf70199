// Stand-in for PatternLockView (com.andrognito.patternlockview, not served): a view with a square
// grid of dots, 3 a side, and the dot type that patterns are made of; called members only.
package com.andrognito.patternlockview;

import android.content.Context;
import android.view.View;

public class PatternLockView extends View {
    private final int dotCount = 3;

    public PatternLockView(Context context) {
        super(context);
    }

    public int getDotCount() {
        return dotCount;
    }

    public static class Dot {
        private final int row;
        private final int column;

        private Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Dot of(int row, int column) {
            return new Dot(row, column);
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }
}
