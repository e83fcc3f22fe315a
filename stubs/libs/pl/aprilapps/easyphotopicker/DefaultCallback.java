/*
 * Stand-in for EasyImage 1.x's DefaultCallback (pl.aprilapps.easyphotopicker), which is not served
 * here; written from its callers (KurirAddAct, ProfileAct): EasyImage.Callbacks whose error
 * callback does nothing unless overridden.
 */
package pl.aprilapps.easyphotopicker;

public abstract class DefaultCallback implements EasyImage.Callbacks {

    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }
}
