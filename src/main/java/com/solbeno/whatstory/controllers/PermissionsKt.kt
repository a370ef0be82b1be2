package com.solbeno.whatstory.controllers
