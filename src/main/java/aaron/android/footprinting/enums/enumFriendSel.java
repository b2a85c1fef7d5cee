package aaron.android.footprinting.enums;

//SUPPORTING CLASS

//FRIEND SELECTED
public enum enumFriendSel {
    /**
     * A YES/NO FLAG KEPT AS AN ENUM; ONLY THESE TWO VALUES EXIST.
     */
    selFriendNo,
    selFriendYes
};
