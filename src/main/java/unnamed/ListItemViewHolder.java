/*
 * Looks up the five views of a list row once, so callers reuse them instead of searching the row
 * again. Four views use platform ids and the edit icon uses an app id. A view absent from the
 * layout leaves its field null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsanor.mobile.R;

public final class ListItemViewHolder {
	public final TextView titleView;
	public final TextView subtitleView;
	public final ImageView leftIconView;
	public final ImageView rightIconView;
	public final ImageView editIconView;

	public ListItemViewHolder(View view) {
		titleView = (TextView) view.findViewById(android.R.id.text1);
		subtitleView = (TextView) view.findViewById(android.R.id.text2);
		leftIconView = (ImageView) view.findViewById(android.R.id.icon1);
		rightIconView = (ImageView) view.findViewById(android.R.id.icon2);
		editIconView = (ImageView) view.findViewById(R.id.edit_query);
	}
}
