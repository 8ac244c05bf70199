/*
 * Fragment that displays a Baidu content view holder's view and forwards its pause and resume
 * callbacks to that holder.
 */
package app.ads.baidu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenralix.uniads.baiduobf.BaiduContentViewHolder;

public class BaiduContentFragment extends Fragment {

    public BaiduContentViewHolder holder;

    /**
     * The holder is stored as a field, not as arguments, so a fragment the framework recreates
     * with the no-arg constructor has a null holder, which the null checks below allow for.
     */
    public static BaiduContentFragment newInstance(BaiduContentViewHolder holder) {
        final BaiduContentFragment instance = new BaiduContentFragment();
        instance.setHolder(holder);
        return instance;
    }

    public void setHolder(BaiduContentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != holder) holder.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != holder) holder.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without a holder, the fragment gets no view and shows nothing.
        return null != holder ? holder.getContentView() : null;
    }

}
