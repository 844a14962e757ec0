/* Stand-in for ByRecyclerView (me.jingbin.library), not served on Maven Central: a RecyclerView
   whose adapter is wrapped to put header views before the items and an empty view in place of no
   items, that reports item clicks with the item's position in the app's adapter, and that calls the
   refresh listener when the list, at its top, is pulled down and let go. */
package me.jingbin.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public class ByRecyclerView extends RecyclerView {
    private static final int TYPE_HEADER = Integer.MIN_VALUE; // header i has type TYPE_HEADER + i
    private static final int TYPE_EMPTY = Integer.MIN_VALUE + 10000;

    private final List<View> mHeaderViews = new ArrayList<>();
    private View mEmptyView;
    private boolean mEmptyViewEnabled = true;
    private boolean mRefreshEnabled;
    private boolean mRefreshing;
    private OnRefreshListener mOnRefreshListener;
    private OnItemClickListener mOnItemClickListener;
    private WrapAdapter mWrapAdapter;
    private float mDownY;
    private boolean mDownAtTop;

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public ByRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ByRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) mWrapAdapter.detach();
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    public void addHeaderView(View header) {
        mHeaderViews.add(header);
        changed();
    }

    public void setEmptyView(int layoutResId) {
        mEmptyView = LayoutInflater.from(getContext()).inflate(layoutResId, new FrameLayout(getContext()), false);
        changed();
    }

    public void setEmptyViewEnabled(boolean enabled) {
        mEmptyViewEnabled = enabled;
        changed();
    }

    public boolean isEmptyViewEnabled() {
        return mEmptyViewEnabled;
    }

    public boolean getEmptyViewEnabled() {
        return mEmptyViewEnabled;
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    public boolean isRefreshEnabled() {
        return mRefreshEnabled;
    }

    public void setRefreshing(boolean refreshing) {
        // This stub only records the flag: it has no refresh header to show or hide, whereas
        // ByRecyclerView shows a refresh header view while refreshing and hides it when refreshing
        // is set to false.
        mRefreshing = refreshing;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        changed();
    }

    private void changed() {
        if (mWrapAdapter != null) mWrapAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = e.getY();
            mDownAtTop = !canScrollVertically(-1);
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && mRefreshEnabled && !mRefreshing
                && mDownAtTop && !canScrollVertically(-1)
                && e.getY() - mDownY > 80 * getResources().getDisplayMetrics().density) {
            // This stub starts a refresh only when the finger is lifted after a pull of more than
            // 80 dp that began and ends at the top, and it shows nothing during the pull, unlike
            // ByRecyclerView, which draws a refresh header that follows the pull.
            mRefreshing = true;
            if (mOnRefreshListener != null) mOnRefreshListener.onRefresh();
        }
        return super.dispatchTouchEvent(e);
    }

    /** Headers, then the empty view when enabled and the app's adapter has no items, else its items. */
    private final class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> mAdapter;
        private final AdapterDataObserver mObserver = new AdapterDataObserver() {
            @Override public void onChanged() { notifyDataSetChanged(); }
            @Override public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start + mHeaderViews.size(), count);
            }
            @Override public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(start + mHeaderViews.size(), count, payload);
            }
            // a count change can show or hide the empty view, so the whole list is refreshed
            @Override public void onItemRangeInserted(int start, int count) { notifyDataSetChanged(); }
            @Override public void onItemRangeRemoved(int start, int count) { notifyDataSetChanged(); }
            @Override public void onItemRangeMoved(int from, int to, int count) { notifyDataSetChanged(); }
        };

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter<?> adapter) {
            mAdapter = (Adapter<ViewHolder>) adapter;
            mAdapter.registerAdapterDataObserver(mObserver);
        }

        void detach() {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }

        private boolean showEmpty() {
            return mEmptyView != null && mEmptyViewEnabled && mAdapter.getItemCount() == 0;
        }

        @Override
        public int getItemCount() {
            return mHeaderViews.size() + (showEmpty() ? 1 : mAdapter.getItemCount());
        }

        @Override
        public int getItemViewType(int position) {
            int headers = mHeaderViews.size();
            if (position < headers) return TYPE_HEADER + position;
            return showEmpty() ? TYPE_EMPTY : mAdapter.getItemViewType(position - headers);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_EMPTY) return new ViewHolder(detached(mEmptyView)) {};
            if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaderViews.size()) {
                return new ViewHolder(detached(mHeaderViews.get(viewType - TYPE_HEADER))) {};
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        private View detached(View view) {
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            return view;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            onBindViewHolder(holder, position, new ArrayList<>());
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            int headers = mHeaderViews.size();
            if (position < headers || showEmpty()) return;
            mAdapter.onBindViewHolder(holder, position - headers, payloads);
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int p = holder.getBindingAdapterPosition();
                    if (p != NO_POSITION) mOnItemClickListener.onClick(v, p - mHeaderViews.size());
                });
            }
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            int type = holder.getItemViewType();
            if (type != TYPE_EMPTY && (type < TYPE_HEADER || type >= TYPE_HEADER + mHeaderViews.size())) {
                mAdapter.onViewRecycled(holder);
            }
        }
    }
}
