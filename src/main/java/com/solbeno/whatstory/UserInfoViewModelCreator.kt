/*
 * Builds a UserInfoViewModelFactory for one LoginData value, taking five dependencies from the
 * Kodein container on every call: a Context, a FlamesCloudRepository, an AuthManager, a
 * StorageManager and a FlamesCloudContentProvider. UserInfoViewModelFactoryBinding registers this
 * object as its factory creator, so the lookups repeat for each retrieval.
 */
package com.solbeno.whatstory

import android.content.Context
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider
import com.solbeno.whatstory.ui.register.models.LoginData
import com.solbeno.whatstory.ui.register.user_info.UserInfoViewModelFactory
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.BindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

@Suppress("UNCHECKED_CAST")
internal object UserInfoViewModelCreator: Function2<BindingDI<Any>, LoginData, UserInfoViewModelFactory> {
    override fun invoke(di: BindingDI<Any>, loginData: LoginData): UserInfoViewModelFactory {
        // The binding context must also be DirectDIAware, or this cast throws before any lookup.
        val aware = di as DirectDIAware
        // Arguments are passed by position, so they must stay in the constructor's parameter
        // order. Each lookup uses a null tag, so a missing untagged binding for any of the five
        // types makes the whole call fail, and loginData comes last.
        return UserInfoViewModelFactory(
            aware.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(ContextTypeReference().superType) as JVMTypeToken<Context>, Context::class.java), null),
            aware.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(FlamesCloudRepositoryTypeRef().superType) as JVMTypeToken<FlamesCloudRepository>, FlamesCloudRepository::class.java), null),
            aware.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(AuthManagerTypeReference().superType) as JVMTypeToken<AuthManager>, AuthManager::class.java), null),
            aware.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(StorageManagerTypeRef().superType) as JVMTypeToken<StorageManager>, StorageManager::class.java), null),
            aware.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(FlamesCloudContentProviderTypeRef().superType) as JVMTypeToken<FlamesCloudContentProvider>, FlamesCloudContentProvider::class.java), null),
            loginData)
    }
}
