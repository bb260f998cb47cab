/*
 * Binds a list of Article objects to rows of list_item_layout, reusing inflated rows through a
 * ViewHolder kept in each row's tag. Each row gets a title coloured by whether AccountManager
 * marks the article read, a time string that DateUtils builds from created_at, underlined tag
 * labels, and a cover image that Universal Image Loader fetches with a default-cover placeholder.
 * The adapter keeps a reference to the caller's list rather than a copy.
 */
package com.alnetec.information;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.utils.DateUtils;
import com.renrizo.activity.R;
import com.alnetec.information.been.AccountManager;
import com.alnetec.information.been.Article;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ArticleListAdapter extends BaseAdapter{

    private List<Article> articles;
    private LayoutInflater mInflator;
    private Context mContext;
    private final DisplayImageOptions options;
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
   
    public ArticleListAdapter(Context context, List<Article> articles){
        this.articles = articles;
        mInflator = LayoutInflater.from(context);
        mContext = context;		
    	// One default cover drawable stands in while loading, for a null URI and on failure;
    	// images are cached in memory and on disk.
    	options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.article_default_cover)
		.showImageForEmptyUri(R.drawable.article_default_cover)
		.showImageOnFail(R.drawable.article_default_cover)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.displayer(new SimpleBitmapDisplayer())
		.build();
    }
    
    @Override
    public int getCount() {
        return articles.size();
    }

    @Override
    public Article getItem(int position) {
        return articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids don't stay with an article if the list is
        // reordered.
        return position;
    }

    class ViewHolder
    {
        private TextView auther;
        private ImageView cover;
        private LinearLayout tags;
        private TextView time;
        private TextView title;
    }
    
    @SuppressLint("ResourceAsColor")
	@Override
    public View getView(int position, View convertView,
            ViewGroup parent)
    {
    	ViewHolder holder = null;
        // Fresh rows are inflated and their child views looked up once; recycled rows reuse the
        // holder stored in their tag.
        if (convertView == null)
        {
            convertView = mInflator.inflate(
                    R.layout.list_item_layout, null);
            holder = new ViewHolder();
            holder.cover = (ImageView) convertView.findViewById(R.id.article_cover);
            holder.title = (TextView)convertView.findViewById(R.id.article_title);
            holder.time = (TextView)convertView.findViewById(R.id.article_time);
            holder.auther = (TextView)convertView.findViewById(R.id.article_auther);
            holder.tags = (LinearLayout)convertView.findViewById(R.id.article_tags);
            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder)convertView.getTag();
        }
        Article article = getItem(position);
        
        if(AccountManager.getInstance().hasRead(article.id)){
        	holder.title.setTextColor(mContext.getResources().getColor(R.color.text_list_sub_title));
        } else {
        	holder.title.setTextColor(mContext.getResources().getColor(R.color.text_list_title));
        }
        
        holder.title.setText(article.message);
        
        String strtime = article.created_at;
        // Expects at least 19 characters laid out as yyyy-MM-ddTHH:mm:ss: characters 0–9 give the
        // date and 11–18 the time, giving yyyy-MM-dd HH:mm:ss; a shorter string throws
        // StringIndexOutOfBoundsException.
        String datetime = strtime.substring(0, 10) + " " + strtime.substring(11, 19);
        holder.time.setText(DateUtils.getTimestampStrings(datetime));
        holder.auther.setText(article.author);
        // A recycled row still holds the previous article's tags, so they are cleared before this
        // article's tags are added.
        holder.tags.removeAllViews();
        for(int i=0;i<article.tags.size(); i++){
        	TextView child = new TextView(mContext);
        	child.setText(article.tags.get(i));
        	child.setTextSize(12.0f);
        	// setFlags replaces all paint flags with underline alone, which is why anti-aliasing
        	// is switched back on in the next line.
        	child.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线 
        	child.getPaint().setAntiAlias(true);//抗锯齿  
        	child.setTextColor(mContext.getResources().getColor(R.color.text_list_sub_title));
        	holder.tags.addView(child);	
        }
        // An article without images passes a null URI, which shows the empty-URI default cover.
        ImageLoader.getInstance().displayImage(article.images.isEmpty() ? null : article.images.get(0), holder.cover, options, animateFirstListener);
        return convertView;
    }
    /**
     * Records each image URI the first time a non-null bitmap for it finishes loading; the list is
     * static and synchronized for calls from loader threads, is shared by every adapter, and only
     * grows.
     */
    private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		static List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());
		
		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					displayedImages.add(imageUri);
				}
			}
		}
	}
}
