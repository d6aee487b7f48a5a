/*
 * Renders the account details form from the view model's state and turns user actions into view
 * model updates through private extension functions. The screen observes viewModel.state, while
 * the edit, save and reset functions read and write stateLiveData, each time building a new
 * AccountDetailsState from the current one. hasChanged is recomputed against initialState on every
 * edit, and saving sends the form only when it is valid and changed. Requests run through RxJava
 * and report back through postValue and events.
 */
package app.account.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import app.account.details.state2.AccountDetailsState
import app.account.details.state2.AccountDetailsViewModel
import app.account.details.state2.DisposeAction
import app.account.details.state2.DisposeOnCloseAction
import app.account.details.state2.ViewState
import com.lebs.android.R
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * The Compose account details screen: a top bar with a back button (mirrored right to left), then
 * the email (read only), first and last name and phone fields, and a row with reset password and
 * save (a spinner while saving).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContentSection(fragment: ComposeAccountDetailsFragment, isRtl: Boolean) {
    val viewModel = fragment.viewModel
    // Seeded with the current value so the first frame already has data; while it is null, the
    // Scaffold shows only the top bar.
    var state by remember { mutableStateOf<AccountDetailsState?>(viewModel.state.value) }
    // observeForever is not tied to a lifecycle, so the observer is removed in onDispose; keying
    // on viewModel re-subscribes if a different view model arrives.
    DisposableEffect(viewModel) {
        val observer = Observer<AccountDetailsState> { state = it }
        viewModel.state.observeForever(observer)
        onDispose { viewModel.state.removeObserver(observer) }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.account_details)) },
                navigationIcon = {
                    IconButton(onClick = { fragment.requireActivity().supportFragmentManager.popBackStack() }) {
                        // In right-to-left layouts the back arrow is turned 180 degrees to point
                        // the other way.
                        Icon(
                            painter = painterResource(R.drawable.ic_back),
                            contentDescription = null,
                            modifier = Modifier.rotate(if (isRtl) 180f else 0f)
                        )
                    }
                }
            )
        }
    ) { padding ->
        val details = state ?: return@Scaffold
        // The Scaffold padding keeps the list clear of the top bar, and 16dp margins are then
        // added on both sides.
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
            item { Spacer(modifier = Modifier.height(12.dp)) }
            item { SectionTitle(stringResource(R.string.email)) }
            item { Text(stringResource(R.string.email_description), style = MaterialTheme.typography.bodySmall) }
            item {
                // The email is shown but cannot be edited: the field is disabled and its change
                // handler does nothing.
                OutlinedTextField(
                    value = details.email,
                    onValueChange = {},
                    readOnly = true,
                    enabled = false,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            item { Spacer(modifier = Modifier.height(32.dp)) }
            item { SectionTitle(stringResource(R.string.about_you)) }
            item { Text(stringResource(R.string.about_you_description), style = MaterialTheme.typography.bodySmall) }
            item {
                // Each field shows its error when the last save listed it in formErrors, and it
                // passes every keystroke to the matching edit function.
                DetailsField(
                    label = stringResource(R.string.first_name),
                    value = details.firstName,
                    isError = details.formErrors.contains(AccountDetailsState.AccountDetailsField.FIRST_NAME),
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
                    onValueChange = { viewModel.onFirstNameChanged(it) }
                )
            }
            item {
                DetailsField(
                    label = stringResource(R.string.last_name),
                    value = details.lastName,
                    isError = details.formErrors.contains(AccountDetailsState.AccountDetailsField.LAST_NAME),
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
                    onValueChange = { viewModel.onLastNameChanged(it) }
                )
            }
            item {
                DetailsField(
                    label = stringResource(R.string.phone_number),
                    value = details.phoneNumber,
                    isError = details.formErrors.contains(AccountDetailsState.AccountDetailsField.PHONE),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    onValueChange = { viewModel.onPhoneChanged(it) }
                )
            }
            item { Spacer(modifier = Modifier.height(52.dp)) }
            item {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Reset password is always offered, whatever hasChanged and isSubmitting say.
                    TextButton(onClick = { viewModel.resetPassword() }) {
                        Text(stringResource(R.string.reset_password))
                    }
                    // While saving, a spinner takes the Save button's place; Save is enabled only
                    // when the form differs from its opening state.
                    if (details.isSubmitting) {
                        CircularProgressIndicator()
                    } else {
                        Button(
                            onClick = { viewModel.saveDetails() },
                            enabled = details.hasChanged
                        ) {
                            Text(stringResource(R.string.save))
                        }
                    }
                }
            }
            item { Spacer(modifier = Modifier.height(24.dp)) }
        }
    }
}

/**
 * The form with the edited field; the other fields keep their values. The form counts as changed
 * while any of its fields differs from the state the screen opened with.
 */
private fun AccountDetailsViewModel.onFieldChanged(edit: (AccountDetailsState) -> AccountDetailsState) {
    // checkNotNull throws IllegalStateException if the state or the initial state has not been set
    // yet.
    val current = checkNotNull(stateLiveData.value)
    val initial = checkNotNull(initialState)
    val edited = edit(current)
    // Every field is compared with the opening state, so undoing an edit clears the flag: Ann
    // edited to Anna gives true, and back to Ann gives false. The hasChanged passed in by the edit
    // lambda is replaced by this value.
    val changed = edited.email != initial.email || edited.firstName != initial.firstName ||
        edited.lastName != initial.lastName || edited.phoneNumber != initial.phoneNumber
    // formErrors are carried over, so a field keeps its error mark until the next save.
    stateLiveData.value = AccountDetailsState(
        edited.email, edited.firstName, edited.lastName, edited.phoneNumber, changed,
        edited.isSubmitting, edited.formErrors
    )
}

/**
 * Each of these three copies the current state with one field replaced and leaves hasChanged to
 * onFieldChanged.
 */
private fun AccountDetailsViewModel.onFirstNameChanged(value: String) = onFieldChanged {
    AccountDetailsState(it.email, value, it.lastName, it.phoneNumber, it.hasChanged, it.isSubmitting, it.formErrors)
}

private fun AccountDetailsViewModel.onLastNameChanged(value: String) = onFieldChanged {
    AccountDetailsState(it.email, it.firstName, value, it.phoneNumber, it.hasChanged, it.isSubmitting, it.formErrors)
}

private fun AccountDetailsViewModel.onPhoneChanged(value: String) = onFieldChanged {
    AccountDetailsState(it.email, it.firstName, it.lastName, value, it.hasChanged, it.isSubmitting, it.formErrors)
}

/**
 * Sends the password reset mail to the form's email; on success the Done event opens the reset
 * alert. Each tap starts its own request.
 */
private fun AccountDetailsViewModel.resetPassword() {
    // The email is read from the current form, not from the opening state.
    val accountDetails = checkNotNull(stateLiveData.value)
    // The empty error consumer passed to subscribe keeps a failure, already logged by doOnError,
    // from reaching RxJava's global error handler.
    val compositeDisposable = CompositeDisposable()
    compositeDisposable.add(
        shopifyForgotPasswordService.recoverPassword(accountDetails.email)
            .observeOn(scheduleProvider.mainScheduler)
            .doOnNext { events.postValue(ViewState.Done) }
            .doOnError { Timber.e(it) }
            .doOnComplete(DisposeAction(compositeDisposable))
            .subscribe({ }, { })
    )
}

/**
 * Validates the form (phone, then first name, then last name) and sends the update only when the
 * form is valid and changed. Success republishes the form with the normalised phone and raises
 * Active; failure clears the submitting flag and raises Idle.
 */
private fun AccountDetailsViewModel.saveDetails() {
    val accountDetails = checkNotNull(stateLiveData.value)
    val formErrors = mutableListOf<AccountDetailsState.AccountDetailsField>()
    // && binds tighter than ||: the phone is in error when it is blank and required, or when the
    // validator rejects it. A blank optional number therefore still depends on isValidNumber.
    if (accountDetails.phoneNumber.isBlank() && vennConfig.info.isPhoneNumberRequired ||
        !phoneNumberValidator.isValidNumber(accountDetails.phoneNumber)
    ) {
        formErrors.add(AccountDetailsState.AccountDetailsField.PHONE)
    }
    if (accountDetails.firstName.isBlank()) {
        formErrors.add(AccountDetailsState.AccountDetailsField.FIRST_NAME)
    }
    if (accountDetails.lastName.isBlank()) {
        formErrors.add(AccountDetailsState.AccountDetailsField.LAST_NAME)
    }
    // Publishes this run's errors, which mark the fields, with isSubmitting set to whether that
    // list is empty.
    stateLiveData.value = AccountDetailsState(
        accountDetails.email, accountDetails.firstName, accountDetails.lastName, accountDetails.phoneNumber,
        accountDetails.hasChanged, formErrors.isEmpty(), formErrors
    )
    // A valid but unchanged form sends no request.
    if (formErrors.isEmpty() && accountDetails.hasChanged) {
        // The raw phone is stored before the request; the server gets the formatted number.
        vennSharedPreferences.phone = accountDetails.phoneNumber
        supportNotificationService.registerIntercomUser()
        val compositeDisposable = CompositeDisposable()
        // doOnNext and doOnError come before observeOn, so they may run off the main thread, which
        // is why they update through postValue.
        compositeDisposable.add(
            customerService.registerCustomer(
                accountDetails.firstName,
                accountDetails.lastName,
                phoneNumberValidator.normalizeNumber(accountDetails.phoneNumber),
                accountDetails.email
            )
                .doOnNext {
                    // On success the form shows the normalised phone, and both the errors and the
                    // submitting flag are cleared.
                    stateLiveData.postValue(
                        AccountDetailsState(
                            accountDetails.email, accountDetails.firstName, accountDetails.lastName,
                            phoneNumberValidator.normalizeNumber(accountDetails.phoneNumber),
                            accountDetails.hasChanged, false, emptyList()
                        )
                    )
                    events.postValue(ViewState.Active)
                }
                .doOnError {
                    // On failure the spinner stops, and the form gets back the typed phone and the
                    // errors it had before this save, captured when the save started.
                    stateLiveData.postValue(
                        AccountDetailsState(
                            accountDetails.email, accountDetails.firstName, accountDetails.lastName,
                            accountDetails.phoneNumber, accountDetails.hasChanged, false, accountDetails.formErrors
                        )
                    )
                    events.postValue(ViewState.Idle)
                }
                .doOnComplete(DisposeOnCloseAction(compositeDisposable))
                .observeOn(scheduleProvider.mainScheduler)
                .subscribe({ }, { })
        )
    }
}

@Composable
private fun SectionTitle(text: String) {
    // Section headings are bold, with 8dp of padding above and below.
    Text(text = text, fontWeight = FontWeight.Bold, modifier = Modifier.padding(vertical = 8.dp))
}

@Composable
private fun DetailsField(
    label: String,
    value: String,
    isError: Boolean,
    keyboardOptions: KeyboardOptions,
    onValueChange: (String) -> Unit
) {
    // Each field gets 12dp of space above it and stays on one line.
    Spacer(modifier = Modifier.height(12.dp))
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        isError = isError,
        singleLine = true,
        keyboardOptions = keyboardOptions,
        modifier = Modifier.fillMaxWidth()
    )
}
