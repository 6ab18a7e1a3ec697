/*
 * Carries the trading-rights flags for a shareholder account, one String per right. It is the
 * element type decoded by the AccountApi rights requests. It is Parcelable, so it can be passed
 * between Android components. Plain getters and setters expose each flag. writeToParcel and the
 * protected Parcel constructor serialize all sixteen fields in one fixed order, and CREATOR
 * rebuilds instances from that stream.
 */
package com.jalvirex.android.trade_login.data.been;

import android.os.Parcel;
import android.os.Parcelable;

public class StockAccountAuthBean implements Parcelable {
    //创业板交易权限
    private String gem_rights;
    //港股通交易权限
    private String ggt_rights;
    //新三板做市权限
    private String three_board_rights;
    //逆回购交易权限
    private String reverse_rights;
    //信息服务专业投资者标识
    private String prof_flag;
    //创业板注册状态
    private String gem_register_rights;
    //存托凭证交易权限
    private String cdr_rights;
    //科创板交易权限
    private String technology_innovation_rights;
    //科创板存托凭证交易权限
    private String technologyInnovation_cdr_rights;
    //优先股交易权限
    private String preferred_stock_rights;
    //创新层交易权限
    private String innovate_rights;
    //深圳风险警示交易权限
    private String risk_warning_rights_sz;
    //上证风险警示交易权限
    private String risk_warning_rights_sh;


    //个人参数-创业板交易权限开关
    private String gem_rights_switch;
    //沪伦通存托凭证权限
    private String hlt_cdr_rights;
    //仅合格投资者交易权限
    private String qualified_investor_rights;


    /**
     * No-argument constructor kept beside the protected Parcel one, so an instance can be created
     * empty and then filled through the setters.
     */
    public StockAccountAuthBean() {
    }


    public String getRisk_warning_rights_sz() {
        return risk_warning_rights_sz;
    }

    public void setRisk_warning_rights_sz(String risk_warning_rights_sz) {
        this.risk_warning_rights_sz = risk_warning_rights_sz;
    }

    public String getRisk_warning_rights_sh() {
        return risk_warning_rights_sh;
    }

    public void setRisk_warning_rights_sh(String risk_warning_rights_sh) {
        this.risk_warning_rights_sh = risk_warning_rights_sh;
    }

    public String getGem_register_rights() {
        return gem_register_rights;
    }

    public void setGem_register_rights(String gem_register_rights) {
        this.gem_register_rights = gem_register_rights;
    }

    public String getGem_rights_switch() {
        return gem_rights_switch;
    }

    public void setGem_rights_switch(String gem_rights_switch) {
        this.gem_rights_switch = gem_rights_switch;
    }

    public String getProf_flag() {
        return prof_flag;
    }

    public void setProf_flag(String prof_flag) {
        this.prof_flag = prof_flag;
    }

    public String getCdr_rights() {
        return cdr_rights;
    }

    public void setCdr_rights(String cdr_rights) {
        this.cdr_rights = cdr_rights;
    }

    public String getGem_rights() {
        return gem_rights;
    }

    public void setGem_rights(String gem_rights) {
        this.gem_rights = gem_rights;
    }

    public String getGgt_rights() {
        return ggt_rights;
    }

    public void setGgt_rights(String ggt_rights) {
        this.ggt_rights = ggt_rights;
    }

    public String getHlt_cdr_rights() {
        return hlt_cdr_rights;
    }

    public void setHlt_cdr_rights(String hlt_cdr_rights) {
        this.hlt_cdr_rights = hlt_cdr_rights;
    }

    public String getInnovate_rights() {
        return innovate_rights;
    }

    public void setInnovate_rights(String innovate_rights) {
        this.innovate_rights = innovate_rights;
    }

    public String getPreferred_stock_rights() {
        return preferred_stock_rights;
    }

    public void setPreferred_stock_rights(String preferred_stock_rights) {
        this.preferred_stock_rights = preferred_stock_rights;
    }

    public String getQualified_investor_rights() {
        return qualified_investor_rights;
    }

    public void setQualified_investor_rights(String qualified_investor_rights) {
        this.qualified_investor_rights = qualified_investor_rights;
    }

    public String getReverse_rights() {
        return reverse_rights;
    }

    public void setReverse_rights(String reverse_rights) {
        this.reverse_rights = reverse_rights;
    }

    public String getTechnologyInnovation_cdr_rights() {
        return technologyInnovation_cdr_rights;
    }

    public void setTechnologyInnovation_cdr_rights(String technologyInnovation_cdr_rights) {
        this.technologyInnovation_cdr_rights = technologyInnovation_cdr_rights;
    }

    public String getTechnology_innovation_rights() {
        return technology_innovation_rights;
    }

    public void setTechnology_innovation_rights(String technology_innovation_rights) {
        this.technology_innovation_rights = technology_innovation_rights;
    }

    public String getThree_board_rights() {
        return three_board_rights;
    }

    public void setThree_board_rights(String three_board_rights) {
        this.three_board_rights = three_board_rights;
    }

    /**
     * Returns 0 because the bean holds only strings and no file descriptors that would need the
     * special contents flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the entire wire format, because a Parcel stores no field names. All
     * sixteen fields are written, and the Parcel constructor must read them back in exactly the
     * same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null rights are allowed, since Parcel.writeString accepts null and readString later
        // returns it as null.
        dest.writeString(this.cdr_rights);
        dest.writeString(this.gem_rights);
        dest.writeString(this.ggt_rights);
        dest.writeString(this.hlt_cdr_rights);
        dest.writeString(this.innovate_rights);
        dest.writeString(this.preferred_stock_rights);
        dest.writeString(this.qualified_investor_rights);
        dest.writeString(this.reverse_rights);
        dest.writeString(this.technologyInnovation_cdr_rights);
        dest.writeString(this.technology_innovation_rights);
        dest.writeString(this.three_board_rights);
        dest.writeString(this.gem_rights_switch);
        dest.writeString(this.prof_flag);
        dest.writeString(this.gem_register_rights);
        // The two risk-warning fields come last. A new field must be appended at the same position
        // here and in the Parcel constructor, or every read after it shifts by one.
        dest.writeString(this.risk_warning_rights_sz);
        dest.writeString(this.risk_warning_rights_sh);

    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. If two reads were swapped, no
     * error would occur; the values would silently trade places. For example, reading gem_rights
     * before cdr_rights would put the written cdr value into gem_rights and the written gem value
     * into cdr_rights.
     */
    protected StockAccountAuthBean(Parcel in) {
        this.cdr_rights = in.readString();
        this.gem_rights = in.readString();
        this.ggt_rights = in.readString();
        this.hlt_cdr_rights = in.readString();
        this.innovate_rights = in.readString();
        this.preferred_stock_rights = in.readString();
        this.qualified_investor_rights = in.readString();
        this.reverse_rights = in.readString();
        this.technologyInnovation_cdr_rights = in.readString();
        this.technology_innovation_rights = in.readString();
        this.three_board_rights = in.readString();
        this.gem_rights_switch = in.readString();
        this.prof_flag = in.readString();
        this.gem_register_rights = in.readString();
        this.risk_warning_rights_sz = in.readString();
        this.risk_warning_rights_sh = in.readString();
    }

    /**
     * Android unparceling finds this public static field by the name CREATOR. createFromParcel
     * hands the parcel to the protected constructor. newArray allocates an array of the requested
     * size whose slots are all null.
     */
    public static final Parcelable.Creator<StockAccountAuthBean> CREATOR = new Parcelable.Creator<StockAccountAuthBean>() {
        @Override
        public StockAccountAuthBean createFromParcel(Parcel source) {
            return new StockAccountAuthBean(source);
        }

        @Override
        public StockAccountAuthBean[] newArray(int size) {
            return new StockAccountAuthBean[size];
        }
    };
}
