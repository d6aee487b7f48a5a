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
import app.account.details.items.FirstNameChangeListener
import app.account.details.items.LastNameChangeHandler
import app.account.details.items.ObserveAccountDetailsAction
import app.account.details.items.PhoneChangeHandler
import app.account.details.items.SaveAccountDetailsAction
import app.account.details.state2.AccountDetailsState
import com.lebs.android.R

/**
 * The Compose account details screen: a top bar with a back button (mirrored right to left), then
 * the email (read only), first and last name and phone fields, and a row with reset password and
 * save (a spinner while saving).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContentSection(fragment: ComposeAccountDetailsFragment, isRtl: Boolean) {
    val viewModel = fragment.viewModel
    var state by remember { mutableStateOf<AccountDetailsState?>(viewModel.state.value) }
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
                    IconButton(onClick = { PopBackStackAction(fragment).invoke() }) {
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
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
            item { Spacer(modifier = Modifier.height(12.dp)) }
            item { SectionTitle(stringResource(R.string.email)) }
            item { Text(stringResource(R.string.email_description), style = MaterialTheme.typography.bodySmall) }
            item {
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
                DetailsField(
                    label = stringResource(R.string.first_name),
                    value = details.firstName,
                    isError = details.formErrors.contains(AccountDetailsState.AccountDetailsField.FIRST_NAME),
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
                    onValueChange = { FirstNameChangeListener(viewModel).invoke(it) }
                )
            }
            item {
                DetailsField(
                    label = stringResource(R.string.last_name),
                    value = details.lastName,
                    isError = details.formErrors.contains(AccountDetailsState.AccountDetailsField.LAST_NAME),
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
                    onValueChange = { LastNameChangeHandler(viewModel).invoke(it) }
                )
            }
            item {
                DetailsField(
                    label = stringResource(R.string.phone_number),
                    value = details.phoneNumber,
                    isError = details.formErrors.contains(AccountDetailsState.AccountDetailsField.PHONE),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    onValueChange = { PhoneChangeHandler(viewModel).invoke(it) }
                )
            }
            item { Spacer(modifier = Modifier.height(52.dp)) }
            item {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    TextButton(onClick = { ObserveAccountDetailsAction(viewModel).invoke() }) {
                        Text(stringResource(R.string.reset_password))
                    }
                    if (details.isSubmitting) {
                        CircularProgressIndicator()
                    } else {
                        Button(
                            onClick = { SaveAccountDetailsAction(viewModel).invoke() },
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

@Composable
private fun SectionTitle(text: String) {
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
