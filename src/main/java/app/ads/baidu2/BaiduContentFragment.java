/*
 * Hosts a content view holder's view and forwards pause and resume to it. The holder is set
 * through newInstance, not through fragment arguments, so a fragment the system recreates has no
 * holder and shows no view.
 */
package app.ads.baidu2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenralix.uniads.baidu.BaiduContentViewHolder;

public class BaiduContentFragment extends Fragment {
    public BaiduContentViewHolder holder;

    public static BaiduContentFragment newInstance(BaiduContentViewHolder holder) {
        BaiduContentFragment fragment = new BaiduContentFragment();
        fragment.setHolder(holder);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the holder's existing view instead of inflating a layout; with no holder there
        // is no view.
        return holder != null ? holder.getView() : null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (holder != null)
            holder.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (holder != null)
            holder.onResume();
    }

    public void setHolder(BaiduContentViewHolder holder) {
        this.holder = holder;
    }
}
