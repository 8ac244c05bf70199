/*
 * Callbacks for a pattern lock gesture: its start, a clear, each progress step and the finished
 * pattern as a list of dots.
 */
package app.ui.pattern;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public interface PatternListener {

    void onPatternStart();

    void onPatternCleared();

    void onPatternProgress(List<PatternLockView.Dot> progressPattern);

    void onPatternDetected(List<PatternLockView.Dot> pattern);
}
