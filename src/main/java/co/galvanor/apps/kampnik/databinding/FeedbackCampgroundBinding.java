/*
 * Keeps the widgets of the campground feedback form and a CampgroundViewModel in step in both
 * directions. Model changes arrive through a(int, Object, int) and onChangeViewModel, which OR one
 * bit per property into mDirtyFlags. b() then takes and clears those bits, reads only the affected
 * getters, and passes the values with their widgets to the android.a.a helpers or to setEnabled.
 * Widget edits travel back through one listener for each widget holding a model value, and each
 * listener calls the matching setter on the current view model. Bit 0x1 (new or whole model) and
 * bit 0x80000 (set by markAllDirty from the constructor) make b() refresh every widget, and only
 * 0x80000 makes it hand the listeners to the helpers.
 */
package co.galvanor.apps.kampnik.databinding;

import android.view.View;

/**
 * Built over a root whose binding array has 22 slots: the constructor clears the tags of the views
 * in slots 0 to 18, and slots 19 to 21 hold the three views located through sViewsWithIds.
 */
public class FeedbackCampgroundBinding extends android.a.l  {
    
    /**
     * Passed as null, next to sViewsWithIds, to the a(...) call in the constructor.
     */
    private static final android.a.l.b sIncludes = null;
    
    /**
     * Maps three view ids to binding slots 19, 20 and 21, and the constructor reads phoneLocal,
     * areaCode and phoneReservations from exactly those slots, so the map and the casts must
     * change together.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Filled once in the static initializer, before any constructor can pass the map along.
        sViewsWithIds.put(co.galvanor.apps.kampnik.R.id.feedback_phone_local, 19);
        sViewsWithIds.put(co.galvanor.apps.kampnik.R.id.feedback_phone_area, 20);
        sViewsWithIds.put(co.galvanor.apps.kampnik.R.id.feedback_phone_reservations, 21);
    }

    /**
     * Root ScrollView from slot 0, kept only so its tag can be cleared, because b() never touches
     * it.
     */
    private final android.widget.ScrollView mboundView0;
    
    public final android.support.design.widget.TextInputEditText name;
    
    public final android.widget.Spinner type;
    
    public final android.support.design.widget.TextInputEditText phone;
    
    public final android.widget.Spinner phoneType;
    
    /**
     * b() enables this checkbox only while the view model's phoneType is 2, and the same holds for
     * seasonal and mobile; with a null model all three are disabled.
     */
    public final android.widget.CheckBox reservations;
    
    public final android.widget.CheckBox seasonal;
    
    public final android.widget.CheckBox mobile;
    
    /**
     * Enabled only when the model's id equals -555; the length of its text also decides whether
     * submit is enabled.
     */
    public final android.support.design.widget.TextInputEditText address;
    
    public final android.widget.Spinner state;
    
    /**
     * When the model's area is 2, b() enables region and town; any other value disables both.
     */
    public final android.widget.Spinner area;
    
    public final android.widget.Spinner region;
    
    public final android.widget.Spinner town;
    
    public final android.widget.Spinner zone;
    
    public final android.support.design.widget.TextInputEditText comment;
    
    /**
     * Enabled only when the model's address is non-null and non-empty: null or "" gives length 0
     * and disables it.
     */
    public final android.widget.Button submit;
    
    public final android.widget.Spinner dayOfWeek;
    
    public final android.widget.Spinner typeSpinnerSecond;
    
    /**
     * Not tied to the view model: it has no listener, no setTag(null) and no update in b(), and
     * the same is true of phoneLocal and phoneReservations.
     */
    public final android.support.design.widget.TextInputEditText areaCode;
    
    public final android.support.design.widget.TextInputEditText url;
    
    public final android.support.design.widget.TextInputEditText phoneLocal;
    
    public final android.support.design.widget.TextInputEditText phoneReservations;
    /**
     * Model that b() reads from and every listener writes to. While it is null, listener values
     * are dropped and b() falls back to null, 0 and false.
     */
    private co.galvanor.apps.kampnik.ui.CampgroundViewModel viewModel;
    /**
     * In a(), takes the String that android.a.a.d.a returns for the name widget and hands it to
     * setName. b() passes this listener to the helpers only when bit 0x80000 is set.
     */
    private android.a.f nameTextListener = new android.a.f() {
        @Override
        public void a() {
            // Inverse of viewModel.name
            java.lang.String name_ = android.a.a.d.a(name);

            // The field is read afresh on each call, so a model swapped in by setViewModel
            // receives later edits.
            co.galvanor.apps.kampnik.ui.CampgroundViewModel viewModel = FeedbackCampgroundBinding.this.viewModel;
            if ((viewModel != null)) {
                

                viewModel.setName(name_);
            }
        }
    };
    /**
     * Spinner listeners store the selected position, not the item, so choosing the third entry
     * sets type to 2.
     */
    private android.a.f typeSpinnerListener = new android.a.f() {
        @Override
        public void a() {
            // Inverse of viewModel.type
            int type_ = FeedbackCampgroundBinding.this.type.getSelectedItemPosition();

            co.galvanor.apps.kampnik.ui.CampgroundViewModel viewModel = FeedbackCampgroundBinding.this.viewModel;
            if ((viewModel != null)) {
                

                viewModel.setType(type_);
            }
        }
    };
    /**
     * Same pattern for the phone field: the returned String goes to setPhone, and nothing happens
     * while viewModel is null.
     */
    private android.a.f phoneTextListener = new android.a.f() {
        @Override
        public void a() {
            // Inverse of viewModel.phone
            java.lang.String phone_ = android.a.a.d.a(phone);

            co.galvanor.apps.kampnik.ui.CampgroundViewModel viewModel = FeedbackCampgroundBinding.this.viewModel;
            if ((viewModel != null)) {
                

                viewModel.setPhone(phone_);
            }
        }
    };
    /**
     * If the model then reports field 9, b() reevaluates whether the three checkboxes are enabled
     * from this position.
     */
    private android.a.f phoneTypeSpinnerListener = new android.a.f() {
        @Override
        public void a() {
            // Inverse of viewModel.phoneType
            int phoneType_ = FeedbackCampgroundBinding.this.phoneType.getSelectedItemPosition();

            co.galvanor.apps.kampnik.ui.CampgroundViewModel viewModel = FeedbackCampgroundBinding.this.viewModel;
            if ((viewModel != null)) {
                

                viewModel.setPhoneType(phoneType_);
            }
        }
    };
    /**
     * Checkbox listeners pass isChecked() straight through, so the model receives true or false
     * with no conversion.
     */
    private android.a.f reservationsCheckListener = new android.a.f() {
        @Override
        public void a() {
            // Inverse of viewModel.reservations
            boolean reservations_ = FeedbackCampgroundBinding.this.reservations.isChecked();

            co.galvanor.apps.kampnik.ui.CampgroundViewModel viewModel = FeedbackCampgroundBinding.this.viewModel;
            if ((viewModel != null)) {
                

                viewModel.setReservations(reservations_);
            }
        }
    };
    private android.a.f seasonalCheckListener = new android.a.f() {
        @Override
        public void a() {
            // Inverse of viewModel.seasonal
            boolean seasonal_ = FeedbackCampgroundBinding.this.seasonal.isChecked();

            co.galvanor.apps.kampnik.ui.CampgroundViewModel viewModel = FeedbackCampgroundBinding.this.viewModel;
            if ((viewModel != null)) {
                

                viewModel.setSeasonal(seasonal_);
            }
        }
    };
    private android.a.f mobileCheckListener = new android.a.f() {
        @Override
        public void a() {
            // Inverse of viewModel.mobile
            boolean mobile_ = FeedbackCampgroundBinding.this.mobile.isChecked();

            co.galvanor.apps.kampnik.ui.CampgroundViewModel viewModel = FeedbackCampgroundBinding.this.viewModel;
            if ((viewModel != null)) {
                

                viewModel.setMobile(mobile_);
            }
        }
    };
    /**
     * If the model reports field 10 after this edit, b() recomputes the submit button's enabled
     * state from the new length.
     */
    private android.a.f addressTextListener = new android.a.f() {
        @Override
        public void a() {
            // Inverse of viewModel.address
            java.lang.String address_ = android.a.a.d.a(address);

            co.galvanor.apps.kampnik.ui.CampgroundViewModel viewModel = FeedbackCampgroundBinding.this.viewModel;
            if ((viewModel != null)) {
                

                viewModel.setAddress(address_);
            }
        }
    };
    private android.a.f urlTextListener = new android.a.f() {
        @Override
        public void a() {
            // Inverse of viewModel.url
            java.lang.String url_ = android.a.a.d.a(url);

            co.galvanor.apps.kampnik.ui.CampgroundViewModel viewModel = FeedbackCampgroundBinding.this.viewModel;
            if ((viewModel != null)) {
                

                viewModel.setUrl(url_);
            }
        }
    };
    /**
     * state receives the selected position, like every other spinner listener.
     */
    private android.a.f stateSpinnerListener = new android.a.f() {
        @Override
        public void a() {
            // Inverse of viewModel.state
            int state_ = FeedbackCampgroundBinding.this.state.getSelectedItemPosition();

            co.galvanor.apps.kampnik.ui.CampgroundViewModel viewModel = FeedbackCampgroundBinding.this.viewModel;
            if ((viewModel != null)) {
                

                viewModel.setState(state_);
            }
        }
    };
    /**
     * A position of 2 written here becomes enabled region and town spinners once the model reports
     * field 14 and b() runs.
     */
    private android.a.f areaSpinnerListener = new android.a.f() {
        @Override
        public void a() {
            // Inverse of viewModel.area
            int area_ = FeedbackCampgroundBinding.this.area.getSelectedItemPosition();

            co.galvanor.apps.kampnik.ui.CampgroundViewModel viewModel = FeedbackCampgroundBinding.this.viewModel;
            if ((viewModel != null)) {
                

                viewModel.setArea(area_);
            }
        }
    };
    private android.a.f regionSpinnerListener = new android.a.f() {
        @Override
        public void a() {
            // Inverse of viewModel.region
            int region_ = FeedbackCampgroundBinding.this.region.getSelectedItemPosition();

            co.galvanor.apps.kampnik.ui.CampgroundViewModel viewModel = FeedbackCampgroundBinding.this.viewModel;
            if ((viewModel != null)) {
                

                viewModel.setRegion(region_);
            }
        }
    };
    private android.a.f townSpinnerListener = new android.a.f() {
        @Override
        public void a() {
            // Inverse of viewModel.town
            int town_ = FeedbackCampgroundBinding.this.town.getSelectedItemPosition();

            co.galvanor.apps.kampnik.ui.CampgroundViewModel viewModel = FeedbackCampgroundBinding.this.viewModel;
            if ((viewModel != null)) {
                

                viewModel.setTown(town_);
            }
        }
    };
    private android.a.f zoneSpinnerListener = new android.a.f() {
        @Override
        public void a() {
            // Inverse of viewModel.zone
            int zone_ = FeedbackCampgroundBinding.this.zone.getSelectedItemPosition();

            co.galvanor.apps.kampnik.ui.CampgroundViewModel viewModel = FeedbackCampgroundBinding.this.viewModel;
            if ((viewModel != null)) {
                

                viewModel.setZone(zone_);
            }
        }
    };
    private android.a.f commentTextListener = new android.a.f() {
        @Override
        public void a() {
            // Inverse of viewModel.comment
            java.lang.String comment_ = android.a.a.d.a(comment);

            co.galvanor.apps.kampnik.ui.CampgroundViewModel viewModel = FeedbackCampgroundBinding.this.viewModel;
            if ((viewModel != null)) {
                

                viewModel.setComment(comment_);
            }
        }
    };
    private android.a.f dayOfWeekSpinnerListener = new android.a.f() {
        @Override
        public void a() {
            // Inverse of viewModel.dayOfWeek
            int dayOfWeek_ = FeedbackCampgroundBinding.this.dayOfWeek.getSelectedItemPosition();

            co.galvanor.apps.kampnik.ui.CampgroundViewModel viewModel = FeedbackCampgroundBinding.this.viewModel;
            if ((viewModel != null)) {
                

                viewModel.setDayOfWeek(dayOfWeek_);
            }
        }
    };
    /**
     * Feeds the second type spinner's position into setTypeSecond; b() sends the model value back
     * under bit 0x400.
     */
    private android.a.f typeSpinnerSecondListener = new android.a.f() {
        @Override
        public void a() {
            // Inverse of viewModel.typeSecond
            int typeSecond_ = FeedbackCampgroundBinding.this.typeSpinnerSecond.getSelectedItemPosition();

            co.galvanor.apps.kampnik.ui.CampgroundViewModel viewModel = FeedbackCampgroundBinding.this.viewModel;
            if ((viewModel != null)) {
                

                viewModel.setTypeSecond(typeSecond_);
            }
        }
    };
    /**
     * Pending work, guarded by synchronized(this): 0x1 means a new or wholly changed model, 0x2
     * through 0x40000 mean one property each, and 0x80000 means a full refresh plus listener
     * handover. Starting at -1 sets every bit, and the constructor then narrows it to 0x80000 via
     * markAllDirty.
     */
    private long mDirtyFlags = -1L;
    
    /**
     * Pulls the 22 views out of the root in a fixed slot order and casts each one to its widget
     * type. It then marks everything dirty so the first b() fills the form and hands over the
     * listeners.
     */
    public FeedbackCampgroundBinding(android.a.d bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The slot indices used below must match the layout's numbering; 19 to 21 come from
        // sViewsWithIds and the rest do not.
        Object[] bindings = a(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.area = (android.widget.Spinner) bindings[6];
        this.area.setTag(null);
        this.name = (android.support.design.widget.TextInputEditText) bindings[2];
        this.name.setTag(null);
        this.region = (android.widget.Spinner) bindings[7];
        this.region.setTag(null);
        this.town = (android.widget.Spinner) bindings[8];
        this.town.setTag(null);
        this.dayOfWeek = (android.widget.Spinner) bindings[11];
        this.dayOfWeek.setTag(null);
        this.comment = (android.support.design.widget.TextInputEditText) bindings[5];
        this.comment.setTag(null);
        this.state = (android.widget.Spinner) bindings[12];
        this.state.setTag(null);
        this.zone = (android.widget.Spinner) bindings[10];
        this.zone.setTag(null);
        this.type = (android.widget.Spinner) bindings[13];
        this.type.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.areaCode = (android.support.design.widget.TextInputEditText) bindings[20];
        this.reservations = (android.widget.CheckBox) bindings[16];
        this.reservations.setTag(null);
        this.mobile = (android.widget.CheckBox) bindings[15];
        this.mobile.setTag(null);
        this.phoneLocal = (android.support.design.widget.TextInputEditText) bindings[19];
        this.address = (android.support.design.widget.TextInputEditText) bindings[1];
        this.address.setTag(null);
        this.phone = (android.support.design.widget.TextInputEditText) bindings[4];
        this.phone.setTag(null);
        this.url = (android.support.design.widget.TextInputEditText) bindings[3];
        this.url.setTag(null);
        this.seasonal = (android.widget.CheckBox) bindings[17];
        this.seasonal.setTag(null);
        this.phoneType = (android.widget.Spinner) bindings[14];
        this.phoneType.setTag(null);
        this.submit = (android.widget.Button) bindings[18];
        this.submit.setTag(null);
        this.phoneReservations = (android.support.design.widget.TextInputEditText) bindings[21];
        this.typeSpinnerSecond = (android.widget.Spinner) bindings[9];
        this.typeSpinnerSecond.setTag(null);
        // markAllDirty comes last, so every widget field is assigned before the dirty state is
        // set.
        a(root);
        markAllDirty();
    }
    
    /**
     * Replaces the flags with 0x80000 instead of ORing, which drops any pending single-property
     * bits. Nothing is lost, because every mask in b() includes 0x80000 and so every widget is
     * refreshed anyway.
     */
    public void markAllDirty() {
        synchronized(this) {
            mDirtyFlags = 0x80000L;
        }
        d();
    }
    
    /**
     * True while any dirty bit remains, false once b() has taken and cleared them all.
     */
    @Override
    public boolean c() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts null as well; b() then hands null, 0 and false to the widget helpers and disables
     * submit, address, the checkboxes, region and town.
     */
    public void setViewModel(co.galvanor.apps.kampnik.ui.CampgroundViewModel viewModel) {
        a(0, viewModel);
        // Assigned before the flag is raised, so the b() pass that sees bit 0x1 reads this model.
        this.viewModel = viewModel;
        synchronized(this) {
            // Every read mask in b() includes 0x1, so this single bit makes b() reread every
            // getter.
            mDirtyFlags |= 0x1L;
        }
        a(5);
        super.d();
    }
    public co.galvanor.apps.kampnik.ui.CampgroundViewModel getViewModel() {
        return viewModel;
    }
    /**
     * Only localFieldId 0, the same id setViewModel passes to a(0, viewModel), is handled; any
     * other id returns false and leaves the flags unchanged.
     */
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((co.galvanor.apps.kampnik.ui.CampgroundViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId 0 stands for the whole view model, the others for single properties
    private boolean onChangeViewModel(co.galvanor.apps.kampnik.ui.CampgroundViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) { // address
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1) { // id
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 2) { // name
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 11) { // url
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 4) { // phone
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 17) { // comment
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 14) { // area
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 15) { // region
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 13) { // town
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 19) { // typeSecond
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 16) { // zone
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 18) { // dayOfWeek
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 12) { // state
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 3) { // type
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 9) { // phoneType
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 8) { // mobile
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 6) { // reservations
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 7) { // seasonal
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        // Unknown ids report no change and set no bit.
        return false;
    }

    /**
     * Works in two phases. First it reads from the model only the values whose bits are set,
     * deriving enableSubmit, enableCheckBoxes, enableAddress and enableRegionTown along the way.
     * Then it writes each group of widgets under the same mask. Because the masks match, a widget
     * is written only in a pass that also read its value.
     */
    @Override
    protected void b() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so changes arriving while b() runs set
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when a bit is clear or the model is null: null strings, position 0,
        // unchecked boxes and false for every enabled state.
        boolean enableRegionTown = false;
        java.lang.String viewModelComment = null;
        int viewModelZone = 0;
        co.galvanor.apps.kampnik.ui.CampgroundViewModel viewModel = this.viewModel;
        int viewModelRegion = 0;
        java.lang.String viewModelName = null;
        boolean viewModelSeasonal = false;
        int viewModelPhoneType = 0;
        int viewModelTypeSecond = 0;
        boolean enableAddress = false;
        boolean enableCheckBoxes = false;
        int viewModelTown = 0;
        java.lang.String viewModelUrl = null;
        int viewModelArea = 0;
        int viewModelDayOfWeek = 0;
        int viewModelState = 0;
        java.lang.String viewModelPhone = null;
        boolean viewModelReservations = false;
        int viewModelType = 0;
        java.lang.String viewModelAddress = null;
        boolean viewModelMobile = false;
        boolean enableSubmit = false;

        // 0xfffff covers all 20 bits, 0x1 through 0x80000; when no bit is set, neither phase does
        // anything.
        if (((dirtyFlags & 0xfffffL) != 0)) {

                // Each read mask is 0x80000 | 0x1 | one property bit, so 0x82001 fires on a full
                // refresh, a new model or a state change (field 12).
                if (((dirtyFlags & 0x82001L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.state
                            viewModelState = viewModel.getState();
                        }
                }
                if (((dirtyFlags & 0x80021L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.phone
                            viewModelPhone = viewModel.getPhone();
                        }
                }
                if (((dirtyFlags & 0xa0001L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.reservations
                            viewModelReservations = viewModel.isReservations();
                        }
                }
                if (((dirtyFlags & 0x84001L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.type
                            viewModelType = viewModel.getType();
                        }
                }
                // Reading address also derives enableSubmit from its length: "Lake" gives 4 > 0
                // and true, while null or "" gives 0 and false.
                if (((dirtyFlags & 0x80003L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.address
                            viewModelAddress = viewModel.getAddress();
                        }


                        // read viewModel.address.length() > 0
                        enableSubmit = ((viewModelAddress != null) ? (viewModelAddress.length()) : 0) > 0;
                }
                if (((dirtyFlags & 0x80041L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.comment
                            viewModelComment = viewModel.getComment();
                        }
                }
                if (((dirtyFlags & 0x80801L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.zone
                            viewModelZone = viewModel.getZone();
                        }
                }
                if (((dirtyFlags & 0x80101L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.region
                            viewModelRegion = viewModel.getRegion();
                        }
                }
                if (((dirtyFlags & 0x80009L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.getName();
                        }
                }
                if (((dirtyFlags & 0xc0001L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.seasonal
                            viewModelSeasonal = viewModel.isSeasonal();
                        }
                }
                // enableCheckBoxes is true only for phoneType 2; 0, 1 or any other value disables
                // the checkboxes.
                if (((dirtyFlags & 0x88001L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.phoneType
                            viewModelPhoneType = viewModel.getPhoneType();
                        }


                        // read (viewModel.phoneType) == (2)
                        enableCheckBoxes = (viewModelPhoneType) == (2);
                }
                if (((dirtyFlags & 0x80401L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.typeSecond
                            viewModelTypeSecond = viewModel.getTypeSecond();
                        }
                }
                // No id is cached: with a null model the test becomes 0 == -555, which is false,
                // so address is disabled.
                if (((dirtyFlags & 0x80005L) != 0)) {

                        // read (viewModel.id) == (-555)
                        enableAddress = ((viewModel != null) ? (viewModel.getId()) : 0) == (-555);
                }
                if (((dirtyFlags & 0x80201L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.town
                            viewModelTown = viewModel.getTown();
                        }
                }
                if (((dirtyFlags & 0x80011L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.url
                            viewModelUrl = viewModel.getUrl();
                        }
                }
                // enableRegionTown follows the same rule as the checkboxes, keyed on area == 2.
                if (((dirtyFlags & 0x80081L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.area
                            viewModelArea = viewModel.getArea();
                        }


                        // read (viewModel.area) == (2)
                        enableRegionTown = (viewModelArea) == (2);
                }
                if (((dirtyFlags & 0x81001L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.dayOfWeek
                            viewModelDayOfWeek = viewModel.getDayOfWeek();
                        }
                }
                if (((dirtyFlags & 0x90001L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.mobile
                            viewModelMobile = viewModel.isMobile();
                        }
                }
        }

        // Write phase: each block repeats its read mask, so it uses exactly the values fetched
        // above.
        if (((dirtyFlags & 0x80009L) != 0)) {

            android.a.a.d.a(this.name, viewModelName);
        }
        // Only a full refresh (bit 0x80000) passes each bound widget with its listener to the
        // android.a.a helpers. A new model (0x1) does not repeat this, because the listeners read
        // the viewModel field at call time.
        if (((dirtyFlags & 0x80000L) != 0)) {

            android.a.a.d.a(this.name, (android.a.a.d.b)null, (android.a.a.d.c)null, (android.a.a.d.a)null, nameTextListener);
            android.a.a.a.a(this.type, (android.a.a.a.a_2)null, (android.a.a.a.c)null, typeSpinnerListener);
            android.a.a.d.a(this.phone, (android.a.a.d.b)null, (android.a.a.d.c)null, (android.a.a.d.a)null, phoneTextListener);
            android.a.a.a.a(this.phoneType, (android.a.a.a.a_2)null, (android.a.a.a.c)null, phoneTypeSpinnerListener);
            android.a.a.b.a(this.reservations, (android.widget.CompoundButton.OnCheckedChangeListener)null, reservationsCheckListener);
            android.a.a.b.a(this.seasonal, (android.widget.CompoundButton.OnCheckedChangeListener)null, seasonalCheckListener);
            android.a.a.b.a(this.mobile, (android.widget.CompoundButton.OnCheckedChangeListener)null, mobileCheckListener);
            android.a.a.d.a(this.address, (android.a.a.d.b)null, (android.a.a.d.c)null, (android.a.a.d.a)null, addressTextListener);
            android.a.a.d.a(this.url, (android.a.a.d.b)null, (android.a.a.d.c)null, (android.a.a.d.a)null, urlTextListener);
            android.a.a.a.a(this.state, (android.a.a.a.a_2)null, (android.a.a.a.c)null, stateSpinnerListener);
            android.a.a.a.a(this.area, (android.a.a.a.a_2)null, (android.a.a.a.c)null, areaSpinnerListener);
            android.a.a.a.a(this.region, (android.a.a.a.a_2)null, (android.a.a.a.c)null, regionSpinnerListener);
            android.a.a.a.a(this.town, (android.a.a.a.a_2)null, (android.a.a.a.c)null, townSpinnerListener);
            android.a.a.a.a(this.zone, (android.a.a.a.a_2)null, (android.a.a.a.c)null, zoneSpinnerListener);
            android.a.a.d.a(this.comment, (android.a.a.d.b)null, (android.a.a.d.c)null, (android.a.a.d.a)null, commentTextListener);
            android.a.a.a.a(this.dayOfWeek, (android.a.a.a.a_2)null, (android.a.a.a.c)null, dayOfWeekSpinnerListener);
            android.a.a.a.a(this.typeSpinnerSecond, (android.a.a.a.a_2)null, (android.a.a.a.c)null, typeSpinnerSecondListener);
        }
        if (((dirtyFlags & 0x84001L) != 0)) {

            android.a.a.a.a(this.type, viewModelType);
        }
        if (((dirtyFlags & 0x80021L) != 0)) {

            android.a.a.d.a(this.phone, viewModelPhone);
        }
        // phoneType and the enabled state of all three checkboxes share mask 0x88001, so a
        // phoneType change updates both together.
        if (((dirtyFlags & 0x88001L) != 0)) {

            android.a.a.a.a(this.phoneType, viewModelPhoneType);
            this.reservations.setEnabled(enableCheckBoxes);
            this.seasonal.setEnabled(enableCheckBoxes);
            this.mobile.setEnabled(enableCheckBoxes);
        }
        if (((dirtyFlags & 0xa0001L) != 0)) {

            android.a.a.b.a(this.reservations, viewModelReservations);
        }
        if (((dirtyFlags & 0xc0001L) != 0)) {

            android.a.a.b.a(this.seasonal, viewModelSeasonal);
        }
        if (((dirtyFlags & 0x90001L) != 0)) {

            android.a.a.b.a(this.mobile, viewModelMobile);
        }
        // Address text and submit's enabled state share one mask because enableSubmit comes from
        // the same read.
        if (((dirtyFlags & 0x80003L) != 0)) {

            android.a.a.d.a(this.address, viewModelAddress);
            this.submit.setEnabled(enableSubmit);
        }
        // Keyed on the id bit 0x4, not on the address bit, because only id decides whether address
        // is enabled.
        if (((dirtyFlags & 0x80005L) != 0)) {

            this.address.setEnabled(enableAddress);
        }
        if (((dirtyFlags & 0x80011L) != 0)) {

            android.a.a.d.a(this.url, viewModelUrl);
        }
        if (((dirtyFlags & 0x82001L) != 0)) {

            android.a.a.a.a(this.state, viewModelState);
        }
        // Area's position and the enabled states of region and town are applied together under
        // 0x80081.
        if (((dirtyFlags & 0x80081L) != 0)) {

            android.a.a.a.a(this.area, viewModelArea);
            this.region.setEnabled(enableRegionTown);
            this.town.setEnabled(enableRegionTown);
        }
        if (((dirtyFlags & 0x80101L) != 0)) {

            android.a.a.a.a(this.region, viewModelRegion);
        }
        if (((dirtyFlags & 0x80201L) != 0)) {

            android.a.a.a.a(this.town, viewModelTown);
        }
        if (((dirtyFlags & 0x80801L) != 0)) {

            android.a.a.a.a(this.zone, viewModelZone);
        }
        if (((dirtyFlags & 0x80041L) != 0)) {

            android.a.a.d.a(this.comment, viewModelComment);
        }
        if (((dirtyFlags & 0x81001L) != 0)) {

            android.a.a.a.a(this.dayOfWeek, viewModelDayOfWeek);
        }
        // typeSpinnerSecond follows the typeSecond bit 0x400.
        if (((dirtyFlags & 0x80401L) != 0)) {

            android.a.a.a.a(this.typeSpinnerSecond, viewModelTypeSecond);
        }
    }
    
    /**
     * Builds a binding for a given root view after checking it, then hands the view and component
     * to the constructor.
     */
    public static FeedbackCampgroundBinding bind(android.view.View view, android.a.d bindingComponent) {
        // The tag must equal this layout's string exactly; a different or null tag throws a
        // RuntimeException naming the tag found.
        if (!"layout/activity_feedback_campground_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeedbackCampgroundBinding(bindingComponent, view);
    }
}
