/*
 * Adapter that shows one row per photo album: a thumbnail loaded from the album's local image
 * file, the album name and its photo count. A null list reports zero rows. Rows are recycled
 * through a ViewHolder kept in each inflated view's tag. Albums without an image path have their
 * row cleared, so a recycled view shows no stale data.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.photo.xjxx.api.model.entity.YYPhotoAlbum;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bramerel.xjxx.R;

import app.support.FrescoLoader;

import java.io.File;
import java.util.List;

public class AlbumAdapter extends BaseAdapter {
    private List<YYPhotoAlbum> albums;
    //上下文对象
    private Context context;

    public AlbumAdapter(List<YYPhotoAlbum> albums, Context context) {
        this.albums = albums;
        this.context = context;
    }

    @Override
    public int getCount() {
        return albums != null ? albums.size():0;
    }

    @Override
    public Object getItem(int position) {
        return albums!=null?albums.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Shared field that every getView call overwrites; it only carries the current row's holder
     * within that call.
     */
    private ViewHolder holder = null;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so the parent's layout params are not applied to the
            // row's root view.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_album_list, null);
            holder = new ViewHolder();
            holder.thumbnail = (SimpleDraweeView) convertView.findViewById(R.id.iv_album_image);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_album_name);
            holder.sizeView = (TextView) convertView.findViewById(R.id.tv_album_size);
            convertView.setTag(holder);
        }

        holder = (ViewHolder) convertView.getTag();
        // Unlike getCount, this reads the list with no null check; getView is only reached for
        // positions below getCount, so a null list never gets here.
        YYPhotoAlbum album = albums.get(position);
        // A null album or a null image path clears the row's image and text.
        if(album!=null && album.getImageFilePath()!=null){
            String imageUrl =album.getImageFilePath();
            // The path names a local file, so it is turned into a file Uri for Fresco.
            Uri imgUri = Uri.fromFile(new File(imageUrl));
            FrescoLoader.loadUri(holder.thumbnail , imgUri);
            holder.nameView.setText(album.getName());
            // Shows the size of the photo list as text, e.g. an album of 12 photos shows "12".
            holder.sizeView.setText(String.valueOf(album.getPhotoList().size()));
        } else {
            holder.thumbnail.setImageURI((Uri) null);
            holder.nameView.setText("");
            holder.sizeView.setText("");
        }

        return convertView;
    }

    static class ViewHolder {
        SimpleDraweeView thumbnail;
        TextView nameView;
        TextView sizeView;
    }

}
