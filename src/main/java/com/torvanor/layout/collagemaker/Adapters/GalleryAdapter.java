/*
 * Grid adapter for the gallery picker, serving folder cells and image cells from one list of
 * GalleryViewItem. getView reuses each cell's view binding through the root view's tag and loads
 * the thumbnail asynchronously with Coil from a MediaStore id. It then shows either the folder
 * caption or the pick count and remove icon. The caller swaps the whole list through setItems and
 * triggers the redraw itself. Removing a pick is passed to AdapterListner with the image id.
 * activeFeature decides whether the pick badges appear.
 */
package com.torvanor.layout.collagemaker.Adapters;

import android.content.ContentUris;
import android.content.Context;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import coil.Coil;
import coil.request.ImageRequest;

import com.torvanor.layout.collagemaker.Utils.GalleryViewItem;
import com.torvanor.layout.collagemaker.databinding.GridItemBinding;

import java.util.List;

/**
 * The cells of the gallery grid. A folder shows its newest image, its name and its image count;
 * an image shows how many times it is picked and, while it is picked, a remove icon that hands
 * its id to the listener. In "editor" mode a pick finishes the gallery at once, so images show
 * neither.
 */
public class GalleryAdapter extends BaseAdapter {
    private final Context context;
    private final String activeFeature;
    private final AdapterListner listener;
    /**
     * Not final because setItems swaps the whole list; a null list counts as empty in getCount.
     */
    private List<GalleryViewItem> items;

    public interface AdapterListner {
        void DeleteSelectedItem(long id);
    }

    public GalleryAdapter(Context context, String activeFeature, List<GalleryViewItem> items,
            AdapterListner listener) {
        this.context = context;
        this.activeFeature = activeFeature;
        this.items = items;
        this.listener = listener;
    }

    public List<GalleryViewItem> getItems() {
        return items;
    }

    /**
     * The caller refreshes the grid with notifyDataSetChanged.
     */
    public void setItems(List<GalleryViewItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an item's id changes when the list changes.
        return position;
    }

    /**
     * Loads the MediaStore image with this id into view, as the grid's cells show it.
     */
    public static void loadImage(Context context, long imageId, ImageView view) {
        // Coil loads off the main thread and cancels an earlier request on the same view, so a
        // recycled cell does not end up with the previous item's image.
        Coil.imageLoader(context).enqueue(new ImageRequest.Builder(context)
                .data(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId))
                .target(view)
                .build());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridItemBinding binding;
        if (convertView == null) {
            binding = GridItemBinding.inflate(LayoutInflater.from(context), parent, false);
            // The binding is kept in the root's tag, so a recycled convertView gives back its
            // binding without another inflate.
            binding.getRoot().setTag(binding);
        } else {
            binding = (GridItemBinding) convertView.getTag();
        }
        final GalleryViewItem item = items.get(position);

        // Rotation is set on every bind because a recycled cell keeps the previous item's
        // rotation.
        binding.imageView.setRotation(item.getOrientation());
        loadImage(context, item.getImageIdForThumb(), binding.imageView);

        if (item.isDirectory()) {
            binding.gridItemTextContainer.setVisibility(View.VISIBLE);
            binding.textViewPath.setText(item.getName());
            binding.textViewCount.setText(item.getCount());
            binding.textViewSelectedItemCount.setVisibility(View.INVISIBLE);
            binding.removeImage.setVisibility(View.GONE);
        } else {
            binding.gridItemTextContainer.setVisibility(View.GONE);
            int count = item.getSelectedItemCount();
            // Concatenating with an empty string turns the int into text; passing a bare int to
            // setText would treat it as a string resource id.
            binding.textViewSelectedItemCount.setText("" + count);
            // In collage mode a count of 2 shows the badge "2" and the remove icon. A count of 0,
            // or any count in editor mode, hides both.
            boolean picked = count > 0 && !"editor".equals(activeFeature);
            binding.textViewSelectedItemCount.setVisibility(picked ? View.VISIBLE : View.INVISIBLE);
            binding.removeImage.setVisibility(picked ? View.VISIBLE : View.GONE);
        }
        // Folder cells get the listener too, but their icon is GONE and so cannot be tapped.
        binding.removeImage.setOnClickListener(
                v -> listener.DeleteSelectedItem(item.getImageIdForThumb()));
        return binding.getRoot();
    }
}
