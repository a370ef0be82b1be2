/*
 * Binds a list of MediaFolder items to grid cells, each showing a Glide-loaded thumbnail of the
 * folder's first media, its name and its size text. The list reference is kept as given, so the
 * owner can change its contents and then call notifyDataSetChanged.
 */
package com.solbeno.whatstory.ui.gallery.media.folders_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solbeno.whatstory.R
import com.solbeno.whatstory.storage.provider.content.models.MediaFolder

class FoldersListRecyclerAdapter
constructor(
    private val mediaFolders: List<MediaFolder>
) : RecyclerView.Adapter<FoldersListRecyclerAdapter.FoldersHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FoldersHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.folders_list_folder_item, parent, false)
        )

    override fun onBindViewHolder(holder: FoldersHolder, position: Int) {
        holder.apply {
            // Clearing first stops a recycled holder from showing the previous folder's name, size
            // or image before Glide delivers the new thumbnail.
            resetFolder()
            setFolderData(mediaFolders[position])
        }
    }

    override fun getItemCount() = mediaFolders.size

    class FoldersHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        private val thumbnail = view.findViewById<ImageView>(R.id.image_folder_thumbnail)
        private val name = view.findViewById<TextView>(R.id.image_folder_name)
        private val size = view.findViewById<TextView>(R.id.image_folder_size)

        fun resetFolder() {
            thumbnail.setImageResource(R.color.colorSilver)
            name.text = null
            size.text = null
        }

        fun setFolderData(mediaFolder: MediaFolder) {
            Glide
                .with(thumbnail.context)
                .load(mediaFolder.firstMediaUri)
                .placeholder(R.color.colorSilver)
                .into(thumbnail)

            name.text = mediaFolder.name
            size.text = mediaFolder.sizeStr(size.context)
        }

    }

}
