/*
 * Routes taps and radio selections from the N-type offer choose screen to its view as numbered
 * actions. The constructor binds itself to the view through setPresenter, and registerListener
 * attaches it as a click or checked-change listener. onClick and onCheckedChanged translate view
 * ids into calls such as tacticsClick, leverClick and doingCLick. loadData and the lifecycle
 * methods do nothing.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.ndofragments;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalvirex.android.tk_hq_quotation.R;

public class NDONTypeOfferChoosePresenter implements NDONTypeOfferTaskContract.NTypeOfferViewPresenter,View.OnClickListener,RadioGroup.OnCheckedChangeListener {

    private NDONTypeOfferTaskContract.NTypeOfferChooseView nTypeOfferView;

    /**
     * The view receives this presenter during construction, so it must be non-null here.
     */
    public NDONTypeOfferChoosePresenter(NDONTypeOfferTaskContract.NTypeOfferChooseView view){
        this.nTypeOfferView = view;
        this.nTypeOfferView.setPresenter(this);
    }
    /**
     * Any type other than 1 or 2 is ignored; for type 2 the view must be a RadioGroup, or the cast
     * throws ClassCastException.
     */
    @Override
    public void registerListener(int type, View view) {
        // 1: clickable view, 2: radio group
        switch (type){
            case 1:
                view.setOnClickListener(this);
                break;
            case 2:
                ((RadioGroup)view).setOnCheckedChangeListener(this);
                break;
        }
    }

    @Override
    public void loadData(int loadDataType) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    /**
     * Ids not listed produce no call. Tactics codes run 1 to 6, covering short, mid and long up,
     * then short, mid and long down. Lever codes continue at 7 to 10, so the view sees one
     * numbering shared by both methods.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(nTypeOfferView == null){
            return;
        }
        if (id == R.id.fragment_ndo_n_type_offer_choose_layout_choose) {
            nTypeOfferView.clickFilter();
        } else if (id == R.id.fragment_ndo_n_type_offer_choose_layout_back) {
            nTypeOfferView.goBack();
        } else if(id == R.id.fragment_ndo_n_type_offer_choose_layout_short_up){
            nTypeOfferView.tacticsClick(1);
        }else if(id == R.id.fragment_ndo_n_type_offer_choose_layout_mid_up){
            nTypeOfferView.tacticsClick(2);
        }else if(id  == R.id.fragment_ndo_n_type_offer_choose_layout_long_up){
            nTypeOfferView.tacticsClick(3);
        }else if(id == R.id.fragment_ndo_n_type_offer_choose_layout_short_down){
            nTypeOfferView.tacticsClick(4);
        }else if(id == R.id.fragment_ndo_n_type_offer_choose_layout_mid_down){
            nTypeOfferView.tacticsClick(5);
        }else if(id == R.id.fragment_ndo_n_type_offer_choose_layout_long_down){
            nTypeOfferView.tacticsClick(6);
        }else if(id == R.id.fragment_ndo_n_type_offer_choose_layout_lever1){
            nTypeOfferView.leverClick(7);
        }else if(id == R.id.fragment_ndo_n_type_offer_choose_layout_lever2){
            nTypeOfferView.leverClick(8);
        }else if(id ==R.id.fragment_ndo_n_type_offer_choose_layout_lever3){
            nTypeOfferView.leverClick(9);
        }else if(id ==R.id.fragment_ndo_n_type_offer_choose_layout_lever4){
            nTypeOfferView.leverClick(10);
        }else if(id == R.id.fragment_ndo_n_type_offer_choose_layout_ndo_choose){
            nTypeOfferView.showChoose();
        }
    }

    /**
     * Choosing the all button unchecks the active button and reports 11; choosing active unchecks
     * all and reports 12. Other ids do nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if(nTypeOfferView == null){
            return;
        }
        if(checkedId == R.id.fragment_ndo_n_type_offer_choose_layout_action_button_all){
            RadioButton radioButton =((RadioButton) radioGroup.findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_action_button_active));
            radioButton.setChecked(false);
            nTypeOfferView.doingCLick(11);
        }else if(checkedId == R.id.fragment_ndo_n_type_offer_choose_layout_action_button_active){
            ((RadioButton)radioGroup.findViewById(R.id.fragment_ndo_n_type_offer_choose_layout_action_button_all)).setChecked(false);
            nTypeOfferView.doingCLick(12);
        }
    }


}
