package app.account.details.state;

// All sections within the account details page
public enum AccountSection {
    /**
     * Keys of AccountScreenState.sections; the view model always fills all three.
     */
    Profile,
    Contact,
    Settings
}
