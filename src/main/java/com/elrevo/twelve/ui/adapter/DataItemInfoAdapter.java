/*
 * Binds DataInfo items to list rows. Each row shows the title, content and author as one block of
 * text, plus the image loaded from the item's URL, and hides either view when it has nothing to
 * show.
 */
package com.elrevo.twelve.ui.adapter;

import android.content.Context;
import android.view.View;

import com.elrevo.twelve.entitys.DataInfo;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

import wmkk.wmsj.zyhdwdx.R;

public class DataItemInfoAdapter extends BaseRecylerAdapter<DataInfo> {

    private Context context;

    public DataItemInfoAdapter(Context context, List<DataInfo> mDatas, int item) {
        super(context, mDatas, item);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        DataInfo info = mDatas.get(position);
        // The three parts are joined by newlines and then trimmed, so an item whose title, content
        // and author are all empty gives an empty string and its text view is hidden.
        String text = (info.getTitle() + "\n" + info.getContent() + "\n" + info.getAuthor()).trim();
        holder.setText(R.id.iv_dian_text2, text);
        holder.getView(R.id.iv_dian_text2).setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
        // The image load is requested even when the URL is empty. The next line only hides the
        // view in that case.
        holder.setImageByUrl(context, R.id.iv_item_dian2, info.getImg());
        holder.getView(R.id.iv_item_dian2).setVisibility(info.getImg().isEmpty() ? View.GONE : View.VISIBLE);
    }
}
