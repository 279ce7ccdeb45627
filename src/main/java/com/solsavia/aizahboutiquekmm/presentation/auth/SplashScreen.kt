/*
 * Shows a full-screen dark splash with the app logo inside a circle, the app name, a spinner and a
 * "Loading..." label stacked in the center. A one-time effect flips a visibility flag after the
 * first frame, which changes the animation target so the logo grows from half size to full size
 * over 800 ms. The logo and name come from platform functions, and the screen takes no parameters
 * and starts no navigation itself.
 */
package com.solsavia.aizahboutiquekmm.presentation.auth

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.device.getAppLogoPainter
import app.device.getAppNameComposable

@Composable
fun SplashScreen() {
    // Starts false so the first frame uses the 0.5 target. If it started true, the logo would
    // appear at full size with no animation.
    var visible by remember { mutableStateOf(false) }

    // Keyed on Unit, so it runs once each time the splash enters composition, and not again on
    // recomposition.
    LaunchedEffect(Unit) {
        visible = true
    }

    // Animates toward whichever target the flag selects, using a tween with its default easing, so
    // the value moves from 0.5 to 1 over 800 ms.
    val scale by animateFloatAsState(
        targetValue = if (visible) 1f else 0.5f,
        animationSpec = tween(800)
    )


    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF1A1A1A)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Scale comes after clip and background, so the 180 dp grey circle is drawn at full
            // size and only the logo is scaled. The 160 dp logo starts at 80 dp and ends at 160
            // dp.
            Box(
                modifier = Modifier
                    .size(180.dp)
                    .clip(CircleShape)
                    .background(Color(0xFF2A2A2A))
                    .scale(scale),
                contentAlignment = Alignment.Center
            ) {
                // App Logo
                Image(
                    painter = getAppLogoPainter(),
                    contentDescription = "Lumen Logo",
                    modifier = Modifier.size(160.dp),
                    contentScale = ContentScale.Fit
                )
            }

            Spacer(modifier = Modifier.height(40.dp))

            Text(
                text = getAppNameComposable(),
                style = MaterialTheme.typography.headlineMedium.copy(
                    color = Color(0xFFD4AF37),
                    fontSize = 24.sp
                )
            )

            Spacer(modifier = Modifier.height(60.dp))

            // Indeterminate because no progress value is passed, so it spins for as long as the
            // splash stays on screen.
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = Color(0xFFD4AF37),
                strokeWidth = 3.dp
            )

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = "Loading...",
                style = MaterialTheme.typography.bodySmall.copy(
                    color = Color(0xFFB0B0B0),
                    fontSize = 12.sp
                )
            )


        }
    }
}
