/*
 * Wraps another RecyclerView adapter and inserts header rows at positions kept in mSections, a
 * sparse map keyed by sectioned position. getSections scans a BaseViewHolderAdapter for runs of
 * items to build Section objects. setSections sorts them, gives each its sectioned position and
 * refreshes the list, and the two position converters translate between base and sectioned
 * indexes. View types are shifted up by one so base types never collide with SECTION_TYPE, which
 * is 0. An observer on the base adapter mirrors its changes, but switches to a full refresh
 * whenever sections exist.
 */
package co.galvanor.apps.kampnik.ui.common;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.ui.BaseViewHolderAdapter;
import co.galvanor.apps.kampnik.ui.views.SectionTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Modifications to add header sections
 */
public class SectionedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int SECTION_TYPE = 0;
    /**
     * When false, getItemCount reports 0 and the whole list, headers included, disappears; every
     * observer callback recomputes it from the base count.
     */
    public boolean mValid = true;

    /**
     * Keys are sectioned positions in ascending order, because setSections appends them after
     * sorting, as SparseArray.append expects.
     */
    public SparseArray<Section> mSections = new SparseArray<>();
    public RecyclerView.Adapter mBaseAdapter;
    public final Context mContext;

    public SectionedAdapter(Context context, RecyclerView.Adapter baseAdapter) {
        mBaseAdapter = baseAdapter;
        mContext = context;
        mBaseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

            @Override
            public void onChanged() {
                mValid = mBaseAdapter.getItemCount() > 0;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                mValid = mBaseAdapter.getItemCount() > 0;
                // Ranges from the base adapter are in base positions, and headers shift those
                // positions, so ranges can only be forwarded unchanged when there are no headers.
                if (mSections.size() > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyItemRangeChanged(positionStart, itemCount);
                }
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                mValid = mBaseAdapter.getItemCount() > 0;
                if (mSections.size() > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyItemRangeInserted(positionStart, itemCount);
                }
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                mValid = mBaseAdapter.getItemCount() > 0;
                if (mSections.size() > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }
            }
        });
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public SectionTextView sectionTextView;

        public SectionViewHolder(View itemView) {
            super(itemView);
            sectionTextView = (SectionTextView) itemView.findViewById(R.id.section);
        }
    }

    public static class Section {
        public int firstPosition;
        public int sectionedPosition;
        public CharSequence title;
        /**
         * Number of consecutive base items belonging to this section.
         */
        public int count;

        public Section(int firstPosition, CharSequence title, int count) {
            this.firstPosition = firstPosition;
            this.title = title;
            this.count = count;
        }

        public CharSequence getTitle() {
            return title;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * Only empties the map and sends no notification, so the caller must refresh the list.
     */
    public void clear() {
        mSections.clear();
    }


    /**
     * A nonzero compare between neighbouring items marks a section boundary, and getSection names
     * the section from that result and the pair.
     */
    public interface SectionComparator {
        int compare(Object o1, Object o2);

        String getSection(int comparison, Object o1, Object o2);
    }

    /**
     * Walks the items from last to first, with object1 holding the later item and object2 the
     * earlier one, and closes a section at i + 1 when they differ. For A,A,B at 0..2: i=2 sets
     * count to 1; at i=1 B differs from A, so Section(2, …, 1) is added and count restarts at 1;
     * at i=0 count becomes 2; after the loop Section(0, …, 2) is added. The result is in
     * descending order, and an empty adapter yields an empty array.
     */
    public static Section[] getSections(BaseViewHolderAdapter adapter, SectionComparator comparator) {
        ArrayList<Section> sections = new ArrayList<>();

        Object object1 = null;
        Object object2 = null;
        int count = 0;

        for (int i = adapter.getItemCount() - 1; i >= 0; i--) {

            object2 = adapter.getItem(i);
            if (null != object1) {

                int comparison = comparator.compare(object1, object2);
                if (comparison != 0) {
                    // objects are different
                    String section = comparator.getSection(comparison, object1, object2);

                    sections.add(new Section(i + 1, section, count));

                    // Reset count
                    count = 0;
                }

            }

            object1 = object2;
            count++;
        }
        // After the loop both references point to the first item, and the comparison passed is
        // fixed at 1.
        if (null != object1 && null != object2) {
            String section = comparator.getSection(1, object1, object2);
            sections.add(new Section(0, section, count));
        }

        return sections.toArray(new Section[sections.size()]);
    }

    @Override
    public int getItemCount() {
        return (mValid ? mBaseAdapter.getItemCount() + mSections.size() : 0);
    }

    public long getItemId(int position) {
        // A header's id is Integer.MAX_VALUE minus its index in mSections, so each header gets a
        // distinct id.
        return isSectionHeaderPosition(position) ? Integer.MAX_VALUE - mSections.indexOfKey(position) :
                mBaseAdapter.getItemId(sectionedPositionToPosition(position));
    }

    public int getItemViewType(int position) {
        // Base view types are raised by one here and lowered again in onCreateViewHolder.
        return isSectionHeaderPosition(position) ? SECTION_TYPE : mBaseAdapter.getItemViewType(sectionedPositionToPosition(position)) + 1;

    }

    public boolean isSectionHeaderPosition(int position) {
        return mSections.get(position) != null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder sectionViewHolder, int position) {
        if (isSectionHeaderPosition(position)) {
            ((SectionViewHolder) sectionViewHolder).sectionTextView.setText(mSections.get(position).title.toString());
        } else {
            mBaseAdapter.onBindViewHolder(sectionViewHolder, sectionedPositionToPosition(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int typeView) {
        if (typeView == SECTION_TYPE) {
            final View view = LayoutInflater.from(mContext).inflate(R.layout.section_list_item, parent, false);

            return new SectionViewHolder(view);
        } else {
            return mBaseAdapter.onCreateViewHolder(parent, typeView - 1);
        }
    }

    /**
     * Converts an item position in the base adapter to a position in the sectioned adapter
     *
     * @param position the position in the base adapter
     * @return the corresponding position in the sectioned adapter
     */
    public int positionToSectionedPosition(int position) {
        int offset = 0;

        // Counts the headers whose firstPosition is at or before the position, relying on
        // mSections being ordered. With headers at firstPosition 0 and 2, base position 2 becomes
        // 2 + 2 = 4.
        for (int i = 0; i < mSections.size() && mSections.valueAt(i).firstPosition <= position; i++) {
            ++offset;
        }
        return position + offset;
    }

    /**
     * Converts an item in the sectioned adapter to a position in the base adapter.
     *
     * @param sectionedPosition the position in the sectioned adapter
     * @return the corresponding position in the base adapter, or {@code -1} if the specified
     * position refers to a section header
     */
    public int sectionedPositionToPosition(int sectionedPosition) {
        if (isSectionHeaderPosition(sectionedPosition)) {
            return RecyclerView.NO_POSITION;
        }

        int offset = 0;
        // With headers at sectioned positions 0 and 3, sectioned position 4 has two headers at or
        // before it, so it maps to base position 2.
        for (int i = 0; i < mSections.size() && mSections.valueAt(i).sectionedPosition <= sectionedPosition; i++) {
            --offset;
        }
        return sectionedPosition + offset;
    }

    /**
     * Sets the mSections that should appear in this sectioned adapter.
     *
     * @param sections the array of mSections
     */
    public void setSections(Section... sections) {
        mSections.clear();

        Comparator<Section> c = new Comparator<Section>() {
            @Override
            public int compare(Section o, Section o1) {
                return (o.firstPosition == o1.firstPosition)
                        ? 0
                        : ((o.firstPosition < o1.firstPosition) ? -1 : 1);
            }
        };
        // Sorts the caller's array in place by firstPosition, because each header pushes every
        // later item down by one.
        Arrays.sort(sections, c);

        int offset = 0;
        for (Section section : sections) {
            // With firstPositions 0 and 2, the headers land at sectioned positions 0 and 3.
            section.sectionedPosition = section.firstPosition + offset;
            mSections.append(section.sectionedPosition, section);
            ++offset;
        }

        notifyDataSetChanged();
    }


}
