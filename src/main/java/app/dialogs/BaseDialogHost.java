package app.dialogs;

/**
 * The host a dialog keeps and reports to; ActivityRewardHost is the premium dialog's host.
 */
public abstract class BaseDialogHost {
}
