/*
 * Provides a custom Compose layout that measures each child once at a fixed cell width and stacks
 * the rows from top to bottom.
 */
package com.selritro.notinx.commons.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

/**
 * Lays its children out in rows of `columns` cells of equal width, in order; each row is as tall as its
 * tallest cell, and a short last row stays aligned to the start.
 */
@Composable
fun VerticalGrid(modifier: Modifier = Modifier, columns: Int = 2, content: @Composable () -> Unit) {
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        val cellWidth = constraints.maxWidth / columns
        // cellWidth comes from integer division: a maxWidth of 1000 over 3 columns gives 333 px
        // cells and leaves 1 px unused; columns of 0 throws.
        val cellConstraints = constraints.copy(minWidth = cellWidth, maxWidth = cellWidth, minHeight = 0)
        val rows = measurables.map { it.measure(cellConstraints) }.chunked(columns)
        val rowHeights = rows.map { row -> row.maxOf { it.height } }
        // The summed row heights are clamped to the incoming range, so rows past maxHeight are
        // placed beyond the reported height.
        val height = rowHeights.sum().coerceIn(constraints.minHeight, constraints.maxHeight)
        layout(constraints.maxWidth, height) {
            var y = 0
            rows.forEachIndexed { index, row ->
                row.forEachIndexed { column, placeable -> placeable.placeRelative(column * cellWidth, y) }
                y += rowHeights[index]
            }
        }
    }
}
