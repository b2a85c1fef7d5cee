package aaron.android.footprinting.enums;

//SUPPORTING CLASS

//PLACE SELECTED
public enum enumPlaceSel {
    /**
     * A YES/NO FLAG KEPT AS AN ENUM; ONLY THESE TWO VALUES EXIST.
     */
    selPlaceNo,
    selPlaceYes
};
