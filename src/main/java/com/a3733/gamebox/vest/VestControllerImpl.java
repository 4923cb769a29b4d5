package com.a3733.gamebox.vest;

/**
 * Base of the program's vest controllers; each variant supplies every screen and page.
 */
public abstract class VestControllerImpl implements IVestController {
}
