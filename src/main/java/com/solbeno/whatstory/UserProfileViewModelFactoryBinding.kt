/*
 * Hands the DI container a recipe for UserProfileViewModelFactory that takes a String argument:
 * invoke returns a Factory binding, so a retrieval must pass the uid, and each call builds a new
 * factory. The creator resolves FlamesCloudRepository, StorageManager and AuthManager from the
 * container, then appends the uid as the last constructor argument.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.user.UserProfileViewModelFactory
import org.kodein.di.DI
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Factory
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.TypeReference
import org.kodein.type.typeToken

// Creates a factory binding that builds a UserProfileViewModelFactory for the given user uid.
internal class UserProfileViewModelFactoryBinding(private val thisLazy: DI.MainBuilder) : Function0<DIBinding<*, *, UserProfileViewModelFactory>> {
    /**
     * The first token describes the argument type, String, and the second the produced type, so a
     * retrieval must supply a String argument to match. The builder is cast to BindBuilder only to
     * read its context type, and that cast throws if it is another kind.
     */
    override fun invoke(): DIBinding<*, *, UserProfileViewModelFactory> = Factory<Any, String, UserProfileViewModelFactory>(
        (thisLazy as DI.BindBuilder<Any>).contextType,
        GenericJVMTypeTokenDelegate(typeToken((object : TypeReference<String>() {}).superType) as JVMTypeToken<String>, String::class.java),
        GenericJVMTypeTokenDelegate(typeToken((object : TypeReference<UserProfileViewModelFactory>() {}).superType) as JVMTypeToken<UserProfileViewModelFactory>, UserProfileViewModelFactory::class.java),
        { uid ->
            UserProfileViewModelFactory(
                (this as DirectDIAware).directDI.Instance(GenericJVMTypeTokenDelegate(typeToken((object : TypeReference<FlamesCloudRepository>() {}).superType) as JVMTypeToken<FlamesCloudRepository>, FlamesCloudRepository::class.java), tag = null),
                (this as DirectDIAware).directDI.Instance(GenericJVMTypeTokenDelegate(typeToken((object : TypeReference<StorageManager>() {}).superType) as JVMTypeToken<StorageManager>, StorageManager::class.java), tag = null),
                (this as DirectDIAware).directDI.Instance(GenericJVMTypeTokenDelegate(typeToken((object : TypeReference<AuthManager>() {}).superType) as JVMTypeToken<AuthManager>, AuthManager::class.java), tag = null),
                uid
            )
        }
    )
}
