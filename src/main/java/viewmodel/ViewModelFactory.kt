/*
 * Builds view models for ViewModelProvider, passing each one the Repository the factory was given,
 * so a screen's models share that repository.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.Repository

/**
 * Hands the one Repository to the view models that need it.
 */
class ViewModelFactory(private val repository: Repository) : ViewModelProvider.Factory {

    /**
     * The unchecked cast holds because each branch builds exactly the class asked for. Any other
     * class throws IllegalArgumentException carrying its name.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        MainViewModel::class.java -> MainViewModel(repository)
        AllCollectionViewModel::class.java -> AllCollectionViewModel(repository)
        else -> throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    } as T
}
