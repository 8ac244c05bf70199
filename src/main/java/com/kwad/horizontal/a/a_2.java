/*
 * Recycler adapter for horizontal feed items, keyed by view type. Type 0 is for a missing list or
 * item, type 1 for templates where c.c is false, and viewCache.a(template) + 100 for the rest.
 * viewCache serves types 101 to 200, for both views and presenters, using the type minus 100. Type
 * 1 gets the inflated video layout and six child presenters, and any other type gets an empty
 * View. Binding attaches the shared listener to each holder, plus a download helper when the
 * template qualifies.
 */
package com.kwad.horizontal.a;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.kwad.horizontal.feed.presenter.d;
import com.kwad.horizontal.feed.presenter.e;
import com.kwad.horizontal.feed.presenter.f;
import com.kwad.horizontal.feed.presenter.g;
import com.kwad.horizontal.a.b.b;
import com.kwad.sdk.R;
import com.kwad.sdk.api.core.fragment.KsFragment;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.lib.widget.recycler.c;
import com.kwad.sdk.mvp.Presenter;
import com.kwad.sdk.utils.bb;

public class a_2 extends c {
  private final com.kwad.sdk.a.b viewCache;
  private int itemVideoHeight;
  private b listener;
  
  public a_2(KsFragment paramKsFragment, RecyclerView paramRecyclerView, b paramb)
  {
    super(paramKsFragment, paramRecyclerView);
    listener = paramb;
    // The video height is 9/16 of bb.c(context), multiplied first and then integer-divided: 1080
    // gives 9720 / 16 = 607.
    itemVideoHeight = bb.c(paramRecyclerView.getContext()) * 9 / 16;
    viewCache = new com.kwad.sdk.a.b(0);
  }
  
  @Override
  public View a(ViewGroup paramViewGroup, int paramInt) {
    if (b(paramInt))
    {
        // A null from the cache falls through, and any type other than 1 then gets an empty View.
        View cachedView = viewCache.a(paramViewGroup, paramInt - 100);
        if (cachedView != null) {
        return cachedView;
      }
    }
    if (paramInt != 1) {
      return new View(paramViewGroup.getContext());
    }
    View itemView = bb.a(paramViewGroup, R.layout.ksad_horizontal_feed_item_video, false);
    // A height of 0, for example when bb.c returns 1 (9 / 16 = 0), leaves the layout's own height
    // in place.
    if (itemVideoHeight > 0) {
      View videoView = itemView.findViewById(R.id.ksad_horizontal_feed_item_video_video);
      ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
      layoutParams.height = itemVideoHeight;
      // -1 is MATCH_PARENT, so the video fills the item's width.
      layoutParams.width = -1;
      videoView.setLayoutParams(layoutParams);
    }
    return itemView;
  }
  
  public com.kwad.horizontal.a.a.a.a_2 a() {
    com.kwad.horizontal.a.a.a.a_2 holder = new com.kwad.horizontal.a.a.a.a_2();
      holder.c=this;
      return holder;
  }
  
    @Override
    public Presenter a(int viewType) {
        Presenter presenter = new Presenter();
        if (b(viewType)){
            viewCache.a(viewType - 100, presenter, new com.kwad.horizontal.a.a.b.a_2());
        }
        else if (viewType == 1) {
            presenter.a(new g());
            presenter.a(new com.kwad.horizontal.a.a.b.b());
            presenter.a(new d());
            presenter.a(new e());
            presenter.a(new f());
            presenter.a(new com.kwad.horizontal.a.a.b.c());
        }
        return presenter;
    }

  public void a(com.kwad.horizontal.a.a.a.a_2 holder, int paramInt)
  {
    super.a(holder, paramInt);
    AdTemplate adTemplate = (AdTemplate)a.get(paramInt);
    if ((com.kwad.sdk.core.response.b.c.c(adTemplate)) && (com.kwad.sdk.core.response.b.a_2.z(com.kwad.sdk.core.response.b.c.j(adTemplate)))) {
      holder.b = new com.kwad.sdk.core.download.b.b(adTemplate);
    } else {
      // Cleared explicitly because holders are reused and would otherwise keep the previous item's
      // helper.
      holder.b = null;
    }
      holder.a=listener;
  }

  @Override
  public void a(com.kwad.sdk.lib.widget.recycler.b.a_2.a_3 holder, int paramInt) {
    a((com.kwad.horizontal.a.a.a.a_2) holder, paramInt);
  }
  
  @Override
  public boolean a(boolean paramBoolean1, boolean paramBoolean2) {
      // True only for (true, false); every other pair gives false.
      return (paramBoolean1)&&!(paramBoolean2);
  }
  
  @Override
  public com.kwad.sdk.lib.widget.recycler.b.a_2.a_3 b() {
    return a();
  }
  
  public boolean b(int type) {
      // The upper bound is included: viewCache.a returning 100 gives type 200, which is cached,
      // while 101 gives 201, which falls to the empty View.
      return (type<=200)&&(type>100);
  }
  
  @Override
  public int getItemViewType(int position) {
    if ((a == null) || (position >= a.size())) {
      return 0;
    }
    AdTemplate adTemplate = (AdTemplate)a.get(position);
    if (adTemplate == null) {
      return 0;
    }
      return com.kwad.sdk.core.response.b.c.c(adTemplate)?(viewCache.a(adTemplate) + 100):1;
  }
}
