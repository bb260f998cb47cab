/*
 * Fragment that shows a fixed set of sixteen image tiles in a three-column vertical staggered
 * grid. onCreateView inflates the layout, and initRecyclerView wires a PhotoAdapter over the list
 * from createItemList. getScrollableView hands that same RecyclerView to the ScrollableHelper
 * container. Only each item's icon is drawn: titles are never bound, and both refresh hooks do
 * nothing.
 */
package com.melrodex.simple;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewGridSimpleFragment extends BaseFragment {
    private View view;
    /**
     * Set in initRecyclerView, so getScrollableView returns null until onCreateView has run.
     */
    private RecyclerView recyclerView;

    public static RecyclerViewGridSimpleFragment newInstance() {
        RecyclerViewGridSimpleFragment fragment = new RecyclerViewGridSimpleFragment();
        return fragment;
    }

    public RecyclerViewGridSimpleFragment() {
    }

    /**
     * One grid entry pairing a title with a drawable resource id. Only the icon reaches the
     * screen.
     */
    public class RecyclerBean {
        public String title;
        public int icon;

        public RecyclerBean(String title, int icon) {
            this.title = title;
            this.icon = icon;
        }
    }

    /**
     * Builds sixteen entries, and their order here is adapter positions 0 to 15.
     */
    private List<RecyclerBean> createItemList() {
        List<RecyclerBean> itemList = new ArrayList<>();
        itemList.add(new RecyclerBean("Banana", R.drawable.gift_xh));
        itemList.add(new RecyclerBean("Lemon", R.drawable.gift_xhhh));
        itemList.add(new RecyclerBean("Apple", R.drawable.gift_mkst));
        itemList.add(new RecyclerBean("Blueberry", R.drawable.gift_mnj));
        itemList.add(new RecyclerBean("Cherry", R.drawable.gift_gxs));
        itemList.add(new RecyclerBean("Chestnut", R.drawable.gift_gmw));
        itemList.add(new RecyclerBean("Grape", R.drawable.gift_duj));
        itemList.add(new RecyclerBean("Mango", R.drawable.gift_mjxwz));
        itemList.add(new RecyclerBean("Peach", R.drawable.gift_ycj));
        itemList.add(new RecyclerBean("Pear", R.drawable.gift_akp));
        itemList.add(new RecyclerBean("Pineapple", R.drawable.gift_bnl));
        itemList.add(new RecyclerBean("Starfruit", R.drawable.gift_ml));
        itemList.add(new RecyclerBean("Tomato", R.drawable.gift_fc));
        itemList.add(new RecyclerBean("Watermelon", R.drawable.gift_sgl));
        itemList.add(new RecyclerBean("Wax apple", R.drawable.gift_cpg));
        itemList.add(new RecyclerBean("Strawberry", R.drawable.gift_cpm));
        return itemList;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's own layout parameters are not
        // applied.
        view = inflater.inflate(R.layout.fragment_recyclerview_simple, null);
        initRecyclerView(view);
        return view;
    }

    public void initRecyclerView(View v) {
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        // Three spans, with items laid out and scrolled vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the manager from moving items to close gaps between spans after
        // scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        recyclerView.setLayoutManager(layoutManager);
        List<RecyclerBean> itemList = createItemList();
        PhotoAdapter adapter = new PhotoAdapter();
        // The list has to be set before the adapter is attached, because getItemCount and
        // onBindViewHolder read it directly.
        adapter.setPhotos(itemList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }


    /**
     * Adapter that binds each RecyclerBean's icon into a PhotoViewHolder. It keeps the list by
     * reference, so changes to that list show only after the adapter is notified.
     */
    public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<RecyclerBean> imgLists;

        protected PhotoAdapter() {
        }

        public void setPhotos(List<RecyclerBean> photos) {
            this.imgLists = photos;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Delegates so that callers of onCreateViewHolder_2 get the narrower PhotoViewHolder
            // type.
            return onCreateViewHolder_2(parent, viewType);
        }

        public PhotoViewHolder onCreateViewHolder_2(ViewGroup parent, int viewType) {
            final View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_recyclerview, parent, false);
            // The item layout's root has to be a ViewGroup for this cast to succeed.
            return new PhotoViewHolder((ViewGroup) itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Every holder comes from onCreateViewHolder_2, so this cast holds at every position.
            PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
            photoViewHolder.image.setImageResource(imgLists.get(position).icon);
        }

        @Override
        public int getItemCount() {
            return imgLists.size();
        }

        /**
         * Holder that finds the ImageView with id ivPhoto once per inflated item instead of on
         * every bind.
         */
        public class PhotoViewHolder extends RecyclerView.ViewHolder {
            public ImageView image;

            public PhotoViewHolder(ViewGroup parent) {
                super(parent);
                image = (ImageView) parent.findViewById(R.id.ivPhoto);
            }
        }

    }

    //刷新完成
    @Override
    public void refreshComplete() {

    }

    //下拉刷新
    @Override
    public void pullToRefresh() {

    }
}
