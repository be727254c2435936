/*
 * Full-screen popup (the app theme, with the default window setup left out) that lists main
 * questions from `MainApi` in a `RecyclerView`. The list is a header row, then one body row per
 * question, then a trailing row with an underlined skip link. Tapping a question dismisses the
 * popup and opens `MyStoryQuestListActivity` with that question's time capsule code. Tapping skip
 * only dismisses.
 */
package com.belrelor.mls.presentation.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.MainApi;
import com.belrelor.mls.api.model.GetMainQuestionResult;
import com.belrelor.mls.presentation.activity.MyStoryQuestListActivity;
import com.belrelor.mls.presentation.component.MLTextView;

import java.util.List;

public class PopupHomeMainQuestionFragment extends AbsPopupFragment {
    private RecyclerView recyclerView;
    private MainQuestionAdapter mainQuestAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mls_home_main_question_main, container);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        // The request is sent on each `onCreateView`. An adapter is set only for a non-empty
        // result, so an empty list or an error leaves the list blank.
        MainApi.getInstance(getActivity()).getMainQuestion(new Api.ApiHandler<List<GetMainQuestionResult>>() {
            @Override
            public void onApiSuccess(List<GetMainQuestionResult> result) {
                if (result != null && result.size() > 0) {
                    mainQuestAdapter = new MainQuestionAdapter(result);
                    recyclerView.setAdapter(mainQuestAdapter);
                }
            }

            @Override
            public boolean onApiError(Exception e) {
                return true;
            }
        });
        return view;
    }

    /**
     * Left empty so the window keeps what the theme below sets, instead of the base class's
     * default dialog window setup.
     */
    @Override
    protected void applyDefaultDialogWindow(Window window) {

    }

    @Override
    protected int getDefaultDialogTheme() {
        return R.style.AppTheme;
    }

    /**
     * Positions wrap the data with one extra row at each end. For example, three questions give
     * five rows: 0 header, 1 to 3 bodies showing `data[position - 1]`, and 4 the skip row.
     */
    class MainQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        List<GetMainQuestionResult> data;

        final int VIEW_TYPE_HEADER = 0;
        final int VIEW_TYPE_BODY = 1;
        final int VIEW_TYPE_PUT = 2;

        public MainQuestionAdapter(List<GetMainQuestionResult> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


            // Rows are inflated with a null parent, so the root layout parameters in each item XML
            // are not applied.
            if (viewType == VIEW_TYPE_HEADER) {
                return new HeaderHolder(getLayoutInflater()
                        .inflate(R.layout.mls_home_main_question_main_item_header, null));
            } else  if (viewType == VIEW_TYPE_BODY){
                return new BodyHolder(getLayoutInflater()
                        .inflate(R.layout.mls_home_main_question_main_item_body, null));
            } else {
                return new PutHolder(getLayoutInflater()
                        .inflate(R.layout.mls_home_main_question_main_item_put, null));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            if (holder instanceof HeaderHolder){

            } else if (holder instanceof BodyHolder){
                BodyHolder bodyHolder = (BodyHolder)holder;

                // Subtracts 1 for the header row at position 0.
                GetMainQuestionResult info = data.get(position - 1);


                bodyHolder.tv_qestn.setText(info.getQestn());

                Glide.with(getContext())
                        .load(info.getQestnImgFilenm())
                        .into(bodyHolder.iv_image);

                // `info` is captured per bound row, so each click opens the question that row
                // shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                        Intent i = new Intent(getActivity(), MyStoryQuestListActivity.class);
                        i.putExtra("TIME_CAPSULE_CD", info.getTimeCapsuleCd());
                        startActivity(i);
                    }
                });

                // Hides the divider under the last question. With three questions, position 3
                // gives index 2, which equals `size - 1`.
                if (position -1 == data.size() - 1){
                    bodyHolder.v_divider.setVisibility(View.GONE);
                } else {
                    bodyHolder.v_divider.setVisibility(View.VISIBLE);
                }

            } else if (holder instanceof PutHolder) {
                PutHolder putHolder = (PutHolder)holder;

                // ORs the underline flag into the existing paint flags, keeping the others.
                putHolder.tv_skip.setPaintFlags(putHolder.tv_skip.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                putHolder.tv_skip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is the header, 1 to `data.size()` are bodies, and the only remaining
            // position, `data.size() + 1`, is the skip row.
            if (position == 0) {
                return VIEW_TYPE_HEADER;
            } else if ( position > 0 && position <= data.size()) {
                return VIEW_TYPE_BODY;
            } else {
                return VIEW_TYPE_PUT;
            }
        }

        @Override
        public int getItemCount() {
            // Adds 2 for the header and the skip row.
            return data.size() + 2;
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class BodyHolder extends RecyclerView.ViewHolder {
        private ImageView iv_image;
        private TextView tv_qestn;
        private View v_divider;

        /**
         * The row's views are looked up once here, so binding only sets their content.
         */
        public BodyHolder(@NonNull View itemView) {
            super(itemView);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            tv_qestn = (TextView) itemView.findViewById(R.id.tv_qestn);
            v_divider = (View) itemView.findViewById(R.id.item_vertical_divider);
        }

    }

    public class PutHolder extends RecyclerView.ViewHolder {
        private MLTextView tv_skip;
        public PutHolder(@NonNull View itemView) {
            super(itemView);
            tv_skip = (MLTextView) itemView.findViewById(R.id.tv_skip);
        }

    }
}
